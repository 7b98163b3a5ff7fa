// Stands in for androidx.preference's PreferenceDialogFragmentCompat with the members the tree uses.
// It also does DialogFragment's part: the dialog (mDialog) is built and shown on start, and closing it reports the button.
package androidx.preference;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public abstract class PreferenceDialogFragmentCompat extends Fragment implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public static final String ARG_KEY = "key";
    public DialogPreference preference;
    public int mWhichButtonClicked;
    // DialogFragment's mDialog
    public Dialog mDialog;

    public DialogPreference getPreference() {
        return preference;
    }

    // The preference is the one with the argument's key on the target fragment.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = (DialogPreference) ((PreferenceFragmentCompat) getTargetFragment())
                .findPreference(getArguments().getString(ARG_KEY));
    }

    public abstract void onDialogClosed(boolean positiveResult);

    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    }

    public void onBindDialogView(View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mWhichButtonClicked = which;
    }

    /** DialogFragment.show: adds this fragment, which shows its dialog when it starts. */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            mDialog = onCreateDialog();
        }
        mDialog.show();
    }

    public Dialog onCreateDialog() {
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.title = preference.dialogTitle;
        builder.P.mPositiveButtonText = getActivity().getText(android.R.string.ok);
        builder.P.mPositiveButtonListener = this;
        builder.negativeButtonText = getActivity().getText(android.R.string.cancel);
        builder.negativeButtonListener = this;
        View view = LayoutInflater.from(getActivity()).inflate(preference.dialogLayoutResource, null);
        onBindDialogView(view);
        builder.view = view;
        onPrepareDialogBuilder(builder);
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDialogClosed(mWhichButtonClicked == DialogInterface.BUTTON_POSITIVE);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
