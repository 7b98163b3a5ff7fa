// Stands in for androidx.preference's SwitchPreferenceCompat: an on/off value, toggled by a
// click; its row is the framework's android.preference.SwitchPreference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreferenceCompat extends Preference {
    public boolean checked;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onSetInitialValue(String defaultValue) {
        checked = manager.getSharedPreferences().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    @Override
    protected void onClick() {
        checked = !checked;
        manager.getSharedPreferences().edit().putBoolean(key, checked).apply();
        notifyChanged();
    }

    @Override
    public android.preference.Preference createShownPreference() {
        android.preference.SwitchPreference shown = new android.preference.SwitchPreference(context);
        shown.setChecked(checked);
        return shown;
    }
}
