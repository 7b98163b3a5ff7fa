/*
 * Edits a preference that holds a pair of whole numbers, each from 1 to 60, typed as text in a
 * dialog. onBindDialogView finds the dialog's edit box, keeps it in editText and fills it with the
 * stored text. onClick reads the box when the positive button is pressed, cleans and checks the
 * pair, then either shows an error and stays open or writes the result back, dismisses and
 * commits. onDialogClosed(true) saves the box text through the change listener. onBindDialogView
 * must run before onClick or onDialogClosed, since both call throwUninitialized while editText is
 * null.
 */
package com.calvazo.fishhelper.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.hook.LinkHandler;
import app.hook.Logger;
import app.hook.IntegerParser;
import app.hook.Preconditions;
import app.hook.StringDecoder;
import app.hook.StringUtils;

import com.calvazo.fishhelper.R;

public final class EditTaskTimePreference extends CustomEditPreference {
    private static int[] guardValuesA = {74545574, 51354020};
    private static int[] guardValuesB = {97903804, 70905759, 12664720, 28395299, 51826541, 53717882, 981136, 96585069, 87857219, 32502768, 77102267, 35973331, 19245788, 52776152, 68762980, 35218070};
    private static int[] guardValuesC = {30223613, 2551059, 50362416, 8602241};
    private static short[] encodedStrings = {6895, 6906, 6906, 6908, 6909, -21532, -21536, -21536, -21514, -21527, -21546, -21604, -21604, -21302, -21291, -21287, -21301, -21358, -21286, -21291, -21294, -21288, -21270, -21291, -21287, -21301, -21250, -21307, -21259, -21288, -21356, -21266, -21358, -21291, -21288, -21358, -21295, -21293, -21288, -21287, -21296, -21277, -21287, -21288, -21291, -21304, -21277, -21291, -21288, -21355, -1360, -1398, -1404, -1365, -1358, -1375, -1404, -1397, -1360, -1374, -1388, -1375, -8196, -8209, -8196, -8211, -376, -362, -369, 8264, -14559, -14571, -14513, -14513, -10632, -175, -10205, -8899, -10258, -13057, -13085, -13086, -13064, -13141, -13078, -13064, -13141, -13087, -13078, -13059, -13078, -13147, -13081, -13078, -13083, -13076, -13147, -13096, -13057, -13063, -13086, -13083, -13076, -4947, -13086, -13083, -13076, -13149, -13064, -13057, -13078, -13063, -13057, -13118, -13083, -13073, -13074, -13069, -13145, -13141, -13074, -13083, -13073, -13118, -13083, -13073, -13074, -13069, -13150, -1491, -1529, -1500, -1510, -1504, -1490, -1506, -1477, -1502, -1489, -1506, -1422, -1497, -1479, -1500, -1523, -1500, -1532, -1506, -1503, -1491, -1531, -1510, -1485, -1504, -1492, -1530, -1498, -1505, -1413, -1532, -1493, -1512, -1524, -1525, -1417, -1523, -1526, -1505, -1524, -1526, -1468, -14426, -14353, -14364, -14354, -14416, -1774, -1755, -1726, -1741, -1774, -1773, -1702, -1753, -1764, -1775, -1759, -1755, -1767, -1716, -1769, -1768, -1767, -1716, -1735, -1792, -1764, -1791, -1743, -1789, -1774, -1698, -1726, -1768, -1761, -1770, -1726, -1768, -1758, -1748, -1735, -1735, -1727, -1774, -1720, -1720, -14693, -14676, -14645, -14662, -14693, -14694, -14637, -14674, -14699, -14711, -14698, -14665, -14704, -14637, -14690, -14676, -14703, -14652, -14690, -14677, -14693, -14712, -14668, -14695, -14693, -14670, -14690, -14671, -14698, -14670, -14694, -14676, -14698, -14670, -14637, -14707, -14702, -14651, -14702, -14712, -14693, -14633, -14690, -14716, -14693, -14669, -14698, -14703, -14678, -14704, -14658, -14684, -14684, -14704, -14671, -14655, -13605, -13627, -13609, -13610, -13605, -13612, -13694, -13584, -13608, -13627, -13579, -13589, -13603, -13688, -13629, -13604, -13604, -13625, -13621, -13623, -13605, -13614, -13599, -13609, -13608, -13630, -13690, -13632, -13605, -13599, -13621, -13632, -13610, -13570, -13591, -13625, -13598, -13606, -13593, -13584, -13598, -13603, -13626, -13684, -23686, -23726, -23693, -23682, -23709, -23741, -23694, -23697, -23709};
    /**
     * Null until onBindDialogView runs; onClick places the checked value here before the commit,
     * so the box is where the pending value is held until onDialogClosed reads it.
     */
    public EditText editText;

    public EditTaskTimePreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A null attributeSet is rejected here, after the superclass constructor has already run.
        Preconditions.checkNotNull(attributeSet, decodeString(0, 5, 6798));
    }

    @Override
    public void onBindDialogView(View focusView) {
        String key = decodeString(5, 13, -21599);
        StringDecoder.decode(key);
        StringDecoder.decode(key);
        // The dialog layout must hold a view with this id; a missing view fails the check below
        // and any other view type fails the cast.
        View editView = focusView.findViewById(R.id.model_edit_id);
        Preconditions.checkNotNullExpressionValue(editView, decodeString(13, 50, -21316));
        EditText editText = (EditText) editView;
        this.editText = editText;
        // Starts the box from the stored text, so reopening the dialog shows the last committed
        // value.
        editText.setText(getText());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String propertyName = decodeString(50, 62, -1293);
        // Only the positive button is handled. Any other button leaves the dialog and the stored
        // value untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            EditText editText = this.editText;
            if (editText == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(propertyName));
                throw null;
            }
            // The checks below all work on this trimmed copy, so later changes to the box do not
            // alter it.
            String trimmed = StringUtils.trim(editText.getText().toString()).toString();
            String defaultValue = decodeString(62, 66, -8278);
            if (StringUtils.isBlank(trimmed)) {
                EditText editText2 = this.editText;
                if (editText2 == null) {
                    Preconditions.throwUninitialized(StringDecoder.decode(propertyName));
                    throw null;
                }
                // Only the box text is replaced here; the checks that follow still use trimmed.
                editText2.setText(decodeString(66, 69, -326));
            }
            String separator = decodeString(70, 74, -14478);
            // Three replacements of one-character strings run in turn; the first two substitute
            // another single character and the last deletes its match, which normalises the text
            // before it is split.
            String cleaned = StringUtils.replace(StringUtils.replace(StringUtils.replace(trimmed, decodeString(69, 70, -8380), decodeString(74, 75, -10668), false, 4), decodeString(75, 76, -211), decodeString(76, 77, -10225), false, 4), decodeString(77, 78, -8931), "", false, 4);
            CharSequence value = "";
            // Empty cleaned input skips validation and takes the default value in the else branch.
            if (!TextUtils.isEmpty(cleaned)) {
                String range = cleaned;
                // Drop a trailing or leading separator
                if (StringUtils.endsWith(range, decodeString(78, 79, -10302), false, 2)) {
                    range = range.substring(0, StringUtils.lastIndex(range));
                    Preconditions.checkNotNullExpressionValue(range, decodeString(79, 129, -13173));
                } else if (StringUtils.startsWith(range, StringDecoder.decode(separator), false, 2)) {
                    range = range.substring(1, range.length());
                    Preconditions.checkNotNullExpressionValue(range, decodeString(79, 129, -13173));
                }
                // Error message to show, or null when the range is valid
                String error;
                // Exactly two parts are required; for example three numbers, or one number with no
                // separator, both fail here.
                if (StringUtils.split(range, new String[]{StringDecoder.decode(separator)}, false, 0, 6).size() != 2) {
                    error = decodeString(129, 165, -1462);
                } else {
                    // The split is done again for each part; a null parse result is caught below.
                    Integer first = IntegerParser.parse((String) StringUtils.split(range, new String[]{StringDecoder.decode(separator)}, false, 0, 6).get(0));
                    Integer second = IntegerParser.parse((String) StringUtils.split(range, new String[]{StringDecoder.decode(separator)}, false, 0, 6).get(1));
                    Logger.INSTANCE.log(new StringBuilder().append(decodeString(165, 171, -1410)).append(first).append(decodeString(171, 176, -14454)).append(second).toString());
                    // Checks run in this order, so a missing number is reported before a range
                    // error, and a value above 60 before one at or below zero; 60 itself passes
                    // while 61 and 0 fail.
                    if (first == null || second == null) {
                        error = decodeString(272, 316, -13647);
                    } else if (first.intValue() > 60 || second.intValue() > 60) {
                        error = decodeString(216, 272, -14596);
                    } else if (first.intValue() <= 0 || second.intValue() <= 0) {
                        error = decodeString(176, 216, -1675);
                    } else {
                        error = null;
                        // Put the smaller bound first
                        if (first.intValue() > second.intValue()) {
                            // Example: parts 45 and 10 pass the checks and become "10,45"; a pair
                            // that is already ordered keeps its original text and separator.
                            range = new StringBuilder().append(second).append(',').append(first).toString();
                        }
                        value = range;
                    }
                }
                // On error the message is shown and the method returns without dismissing, so the
                // user can correct the text and the stored value stays unchanged.
                if (error != null) {
                    LinkHandler.INSTANCE.show(StringDecoder.decode(error), 0);
                    return;
                }
            } else {
                value = StringDecoder.decode(defaultValue);
            }
            // An empty result leaves the dialog open and commits nothing.
            if (value.length() == 0) {
                return;
            }
            EditText editText3 = this.editText;
            if (editText3 == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(propertyName));
                throw null;
            }
            // The box gets the final value first because onDialogClosed commits whatever text the
            // box holds.
            editText3.setText(value);
            if (dialog != null) {
                dialog.dismiss();
            }
            // Called directly so that this handler commits the cleaned value itself.
            onDialogClosed(true);
        }
    }

    // XOR-decodes a slice of encodedStrings with the given key
    private static String decodeString(int start, int end, int key) {
        // start is inclusive and end exclusive, so the result has end - start characters, and
        // equal bounds give an empty string; each short is XORed with the key and narrowed to a
        // 16-bit char.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }

    // XORs each byte of the value with the low byte of the mask
    private static int xorBytes(int value) {
        // Splits value into its four bytes, lowest first.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int index = 0; index < bytes.length; index++) {
            // The XOR sets high bits in each int, but the 0xff masks below drop them, so only 0x94
            // takes effect.
            bytes[index] ^= 0x89e96494;
        }
        // Puts the bytes back in their original order; for example 0x00000001 becomes 0x94949495.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        String propertyName = decodeString(316, 325, -23785);
        // A false result does nothing, so cancelling keeps the stored value.
        if (positiveResult) {
            EditText editText = this.editText;
            if (editText == null) {
                Preconditions.throwUninitialized(propertyName);
                throw null;
            }
            String text = editText.getText().toString();
            // The listener can veto the change; only when it returns true is the text saved with
            // setText.
            if (callChangeListener(text)) {
                setText(text);
            }
        }
    }

    /**
     * Empty body: the builder is left as passed in and the superclass version is not called.
     */
    @Override
    public void onPrepareDialogBuilder(androidx.appcompat.app.AlertDialog.Builder builder, DialogInterface.OnClickListener onClickListener) {
    }
}
