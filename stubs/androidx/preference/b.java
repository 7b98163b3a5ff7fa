// Stands in for androidx.preference's PreferenceDialogFragmentCompat (R8 name b) with the minified members the tree uses.
// It also does DialogFragment's part: the dialog (mDialog) is built and shown on start, and closing it reports the button.
package androidx.preference;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.d;
import androidx.fragment.app.k;

public abstract class b extends k implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public static final String ARG_KEY = "key";
    public DialogPreference preference;
    // mWhichButtonClicked
    public int ۥۥۢ;
    // DialogFragment's mDialog
    public Dialog mDialog;

    // getPreference
    public DialogPreference ۥۥۣ() {
        return preference;
    }

    // onCreate: the preference is the one with the argument's key on the target fragment.
    @Override
    public void ۥۢۡ(Bundle savedInstanceState) {
        super.ۥۢۡ(savedInstanceState);
        preference = (DialogPreference) ((PreferenceFragmentCompat) getTargetFragment())
                .findPreference(getArguments().getString(ARG_KEY));
    }

    // onDialogClosed
    public abstract void ۥۥۦ(boolean positiveResult);

    // onPrepareDialogBuilder
    public void ۥۥۧ(d.a builder) {
    }

    // onBindDialogView
    public void ۥۥۥ(View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ۥۥۢ = which;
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
        ۥۥۢ = DialogInterface.BUTTON_NEGATIVE;
        d.a builder = new d.a(getActivity());
        builder.title = preference.dialogTitle;
        builder.ۥ.ۥۣ۟ = getActivity().getText(android.R.string.ok);
        builder.ۥ.ۥ۟ۤ = this;
        builder.negativeButtonText = getActivity().getText(android.R.string.cancel);
        builder.negativeButtonListener = this;
        View view = LayoutInflater.from(getActivity()).inflate(preference.dialogLayoutResource, null);
        ۥۥۥ(view);
        builder.view = view;
        ۥۥۧ(builder);
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ۥۥۦ(ۥۥۢ == DialogInterface.BUTTON_POSITIVE);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
