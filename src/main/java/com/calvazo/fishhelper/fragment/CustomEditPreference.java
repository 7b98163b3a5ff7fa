/*
 * Provides an EditTextPreference whose dialog fragment hands its click, binding and closing
 * callbacks to overridable hooks on the preference instead of the library's own text handling. The
 * nested fragment registers itself on the preference in onPrepareDialogBuilder, and only from then
 * on can getDialog reach the live dialog; before that it returns null. Each time the fragment
 * resumes it takes over the positive and neutral buttons with listeners bound to the preference.
 * The hook methods do nothing by default, and literal texts come from per-class short tables
 * sliced by decode.
 */
package com.calvazo.fishhelper.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;

import app.hook.ActionClickListener;
import app.hook.ClickAction;
import app.hook.Preconditions;
import app.hook.StringDecoder;

public class CustomEditPreference extends EditTextPreference {
    /**
     * Written by the fragment while it prepares its dialog builder and read by getDialog; it stays
     * null until then and nothing here clears it.
     */
    public EditDialogFragment editDialogFragment;

    /**
     * Every override reaches the preference through getPreference, so the bound preference must be
     * a CustomEditPreference.
     */
    public static final class EditDialogFragment extends androidx.preference.EditTextPreferenceDialogFragmentCompat {
        private static short[] stringTable = {-31430, -31433, -31425, -31438, -31439, -31431, -16832, -16831, -16780, -16795,
                -16831, -16826, -16796, -16828, -16825, -16815, -16841, -16817, -16821, -16815, -16823, -16823, -16826,
                -16814, -16846, -16822, -16831, -16796, -16845, -16825, -16826, -16811, -16822, -16816, -16831, -16785,
                -16818, -16828, -16831, -16780, -16777, -16831, -16821, -16789, -16830, -16794, -16832, -16792, -16792,
                -16821, -16826, -16815, -16796, -16830, -16809, -16831, -16826, -16817, -16827, -16789, -16814, -16828,
                -16828, -16796, -16780, -16814, -16816, -16780, -16845, -16830, -16827, -16815, -16826, -16823, -16831,
                -16830, -16818, -16823, -16821, -16826, -16784, -16819, -16830, -16831, -16811, -16800, -16823, -16780,
                -16810, -16812, -16828, -16789, -16780, -16789, -16831, -16815, -16826, -16823, -16821, -16814, -16826,
                -16834, -24909, -24905, -24905, -24927, -24898, -24959, -24885, -24885, -25867, -25867, -25920, -25898,
                -25867, -25866, -25920, -25866, -25857, -25904, -25974, -25974, -2016, -1989, -2014, -2014, -1938,
                -2003, -2001, -2016, -2016, -2015, -1990, -1938, -2004, -2005, -1938, -2003, -2001, -1987, -1990, -1938,
                -1990, -2015, -1938, -2016, -2015, -2016, -1949, -2016, -1989, -2014, -2014, -1938, -1990, -1993, -1986,
                -2005, -1938, -2003, -2015, -2013, -1952, -1987, -2011, -1993, -2010, -2001, -2016, -2006, -1952, -2008,
                -2009, -1987, -2010, -2010, -2005, -2014, -1986, -2005, -1988, -1952, -2008, -1988, -2001, -2007, -2013,
                -2005, -2016, -1990, -1952, -2035, -1989, -1987, -1990, -2015, -2013, -2037, -2006, -2009, -1990, -2018,
                -1988, -2005, -2008, -2005, -1988, -2005, -2016, -2003, -2005};

        /**
         * Uses the same slicing as the outer class over this class's own table: entries start up
         * to end - 1, each XORed with key, and equal bounds give an empty string.
         */
        private static String decode(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) (stringTable[start + i] ^ key);
            }
            return new String(chars);
        }

        /**
         * XORs each byte with the constant's lowest byte and keeps the bytes in place, so applying
         * it twice gives back the input.
         */
        private static int scrambleBytes(int i) {
            int[] iArr = new int[4];
            iArr[3] = (i >> 24) & 255;
            iArr[2] = (i >> 16) & 255;
            iArr[1] = (i >> 8) & 255;
            iArr[0] = i & 255;
            for (int i2 = 0; i2 < iArr.length; i2++) {
                iArr[i2] = iArr[i2] ^ 0x8887f4b1;
            }
            return (255 & iArr[0]) | ((255 & iArr[1]) << 8) | ((255 & iArr[2]) << 16) | ((255 & iArr[3]) << 24);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // The button index is stored in mWhichButtonClicked before the preference hears about the click.
            Preconditions.checkNotNullParameter(dialogInterface, decode(0, 6, -31394));
            mWhichButtonClicked = which;
            // The preference hook receives the same dialog and index; super.onClick is not called,
            // so nothing else handles the click here.
            getPreference().onClick(dialogInterface, which);
        }

        @Override
        public void onResume() {
            // Called before the lookups, so the resume is done even if a null dialog throws below.
            super.onResume();
            CustomEditPreference preference = getPreference();
            Dialog dialog = preference.getDialog();
            // The same message serves both null checks below.
            String message = decode(6, 102, -16893);
            if (dialog == null) {
                throw new NullPointerException(StringDecoder.decode(message));
            }
            // getButton returns null for a button the builder did not add, so the builder hooks
            // must supply positive and neutral buttons or the listener calls below throw.
            Button button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            Dialog dialog2 = preference.getDialog();
            if (dialog2 == null) {
                throw new NullPointerException(StringDecoder.decode(message));
            }
            Button button2 = ((AlertDialog) dialog2).getButton(DialogInterface.BUTTON_NEUTRAL);
            // Setting a listener directly on the shown button replaces AlertDialog's default
            // handler, which would dismiss the dialog, so closing now depends on these listeners;
            // because this runs on every resume, the handlers are set again each time the fragment
            // returns.
            button.setOnClickListener(new ClickAction(preference, 2));
            button2.setOnClickListener(new ActionClickListener(preference, 0));
        }

        @Override
        public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
            StringDecoder.decode(decode(110, 122, -25929));
            // Registered before the hook runs, so the preference's getDialog can reach this
            // fragment's dialog once the dialog exists.
            getPreference().editDialogFragment = this;
            getPreference().onPrepareDialogBuilder(builder, this);
        }

        /**
         * Narrows the base result: a null preference throws NullPointerException with a decoded
         * message, and a preference of another class fails the cast with ClassCastException.
         */
        public final CustomEditPreference getPreference() {
            DialogPreference dialogPreference = super.getPreference();
            if (dialogPreference != null) {
                return (CustomEditPreference) dialogPreference;
            }
            throw new NullPointerException(decode(122, 211, -1970));
        }

        @Override
        public void onBindDialogView(View view) {
            StringDecoder.decode(decode(102, 110, -24842));
            // super is skipped, so the library does not fill the dialog's text field from the
            // preference; the hook gets the raw view.
            getPreference().onBindDialogView(view);
        }

        @Override
        public void onDialogClosed(boolean positiveResult) {
            // super is skipped, so a positive result does not store the edited text through the
            // library; saving it is left to the hook.
            getPreference().onDialogClosed(positiveResult);
        }
    }

    /**
     * Reads the outer eight-entry table; its only caller takes the full range 0 to 8.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (stringTable[start + i] ^ key);
        }
        return new String(chars);
    }

    private static int scrambleBytes(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] = iArr[i2] ^ 0x33aafcad;
        }
        return (255 & iArr[0]) | ((255 & iArr[1]) << 8) | ((255 & iArr[2]) << 16) | ((255 & iArr[3]) << 24);
    }

    private static short[] stringTable = {-26583, -26579, -26579, -26565, -26588, -26597, -26543, -26543};

    public CustomEditPreference(Context context) {
        super(context);
    }

    public CustomEditPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomEditPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public CustomEditPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * The hooks below are empty by default; this one gets the fragment's builder together with the
     * fragment as its click listener.
     */
    public void onPrepareDialogBuilder(AlertDialog.Builder builder, DialogInterface.OnClickListener onClickListener) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }

    public void onBindDialogView(View view) {
        StringDecoder.decode(decode(0, 8, -26516));
    }

    public void onDialogClosed(boolean positiveResult) {
    }

    /**
     * Returns null until a fragment has registered itself; after that it returns that fragment's
     * mDialog, which can still be null before the dialog has been created.
     */
    public final Dialog getDialog() {
        EditDialogFragment editDialogFragment2 = editDialogFragment;
        if (editDialogFragment2 == null) {
            return null;
        }
        return editDialogFragment2.mDialog;
    }
}
