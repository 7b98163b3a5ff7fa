package app.hook;

import de.robv.android.xposed.XSharedPreferences;

/**
 * The module's own settings as the hook side sees them, loaded by the entry.
 */
public final class ModulePrefs {
    public static ModulePrefs instance;
    public static XSharedPreferences preferences;
}
