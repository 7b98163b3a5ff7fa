package app.hook;

import android.content.DialogInterface;
import android.view.View;

import com.calvazo.fishhelper.fragment.CustomEditPreference;

/**
 * The positive button of a CustomEditPreference's dialog (mode 2): the click goes to the
 * preference's own handler, which checks the input and closes the dialog only when it is valid.
 */
public final class ClickAction implements View.OnClickListener {
    public final CustomEditPreference preference;
    public final int mode;

    public ClickAction(CustomEditPreference preference, int mode) {
        this.preference = preference;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            preference.onClick(preference.getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }
}
