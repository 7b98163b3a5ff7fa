package app.hook;

import android.app.Activity;
import android.os.Bundle;

import com.calvazo.hookhand.FishAdapter;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * The module's start, named in assets/xposed_init: the framework calls it for the package its
 * scope loads the module into.
 */
public final class HookEntry implements IXposedHookLoadPackage {
    /** The module's own package, whose default preferences the settings app writes. */
    public static final String MODULE_PACKAGE = "com.calvazo.fishhelper";

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        HostContext.classLoader = lpparam.classLoader;
        ModulePrefs.preferences = new XSharedPreferences(MODULE_PACKAGE);
        DatabaseHolder.adapter = new FishAdapter();
        ActivityListener[] listeners = {new ActivityCallback(), new SoundHook(), new ModuleStarter(), FlutterBoostHook.instance,
                new ResourceRequest(), new ErrorReportHook(), new JsonFilterLoader()};
        for (ActivityListener listener : listeners) {
            listener.onCancel();
        }
        XposedHelpers.findAndHookMethod(Activity.class, "onCreate", Bundle.class, new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) {
                Activity activity = (Activity) param.thisObject;
                HostContext.context = activity.getApplicationContext();
                HostContext.activity = activity;
                for (ActivityListener listener : listeners) {
                    listener.onActivity(activity);
                }
            }
        });
    }
}
