// Stands in for androidx.preference's PreferenceManager: the module's default SharedPreferences
// (the framework's android.preference.PreferenceManager names the file), with the minified
// members the tree uses.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    // mNoCommit: while set, edits gather in one editor that the inflating code applies.
    public boolean ۥ۟ۡ;
    // mEditor
    public SharedPreferences.Editor ۥ۟۠;
    // mPreferenceScreen
    public PreferenceScreen ۥۣ۟;
    // The fragment that shows the screen; it displays the dialogs and hears the clicks.
    public PreferenceFragmentCompat fragment;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences.Editor getEditor() {
        if (!ۥ۟ۡ) {
            return getSharedPreferences().edit();
        }
        if (ۥ۟۠ == null) {
            ۥ۟۠ = getSharedPreferences().edit();
        }
        return ۥ۟۠;
    }

    /** Writes the editor's edits, unless they wait for the inflating code's apply. */
    public void commit(SharedPreferences.Editor editor) {
        if (!ۥ۟ۡ) {
            editor.apply();
        }
    }

    public PreferenceScreen getPreferenceScreen() {
        return ۥۣ۟;
    }

    /** A DialogPreference was clicked: the fragment shows its dialog. */
    public void showDialog(Preference preference) {
        if (fragment != null) {
            fragment.onDisplayPreferenceDialog(preference);
        }
    }
}
