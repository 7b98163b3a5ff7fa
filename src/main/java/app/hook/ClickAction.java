package app.hook;

import android.content.DialogInterface;
import android.view.View;

import com.calvazo.fishhelper.fragment.CustomEditPreference;

/**
 * The positive button of a CustomEditPreference's dialog (mode 2, the only one built): the click goes to the
 * preference's own handler, which checks the input and closes the dialog only when it is valid.
 */
public final class ClickAction implements View.OnClickListener {
    public final CustomEditPreference preference;

    public ClickAction(CustomEditPreference preference, int mode) {
        this.preference = preference;
    }

    @Override
    public void onClick(View view) {
        preference.onClick(preference.getDialog(), DialogInterface.BUTTON_POSITIVE);
    }
}
