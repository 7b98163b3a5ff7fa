package app.hook;

import android.content.DialogInterface;
import android.view.View;

import com.calvazo.fishhelper.fragment.CustomEditPreference;

/**
 * Button clicks of two owners. Mode 2: the second button of a ButtonBarDialogBase closes the dialog
 * unless its enableCheck says no. Mode 0: the neutral button of a CustomEditPreference's dialog is
 * passed to the preference's click handler.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ActionClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            CustomEditPreference preference = (CustomEditPreference) owner;
            preference.onClick(preference.getDialog(), DialogInterface.BUTTON_NEUTRAL);
            return;
        }
        ButtonBarDialogBase dialog = (ButtonBarDialogBase) owner;
        if (dialog.enableCheck == null || dialog.enableCheck.invoke()) {
            dialog.dismiss();
        }
    }
}
