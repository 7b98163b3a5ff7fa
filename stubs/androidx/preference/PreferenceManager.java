// Stands in for androidx.preference's PreferenceManager: the module's default SharedPreferences
// (the framework's android.preference.PreferenceManager names the file),
// with the members the tree uses.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    // mNoCommit and mEditor: the inflating code sets the one and applies the other; no preference
    // writes while it inflates, so no editor is kept here.
    public boolean mNoCommit;
    public SharedPreferences.Editor mEditor;
    public PreferenceScreen mPreferenceScreen;
    // The fragment that shows the screen; it displays the dialogs and hears the clicks.
    public PreferenceFragmentCompat fragment;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
