// Stands in for the module author's library ActiveUtils (a Kotlin object): whether the hook
// framework runs the module. The answer is false unless the framework stand-in has a hook on this
// method that says otherwise, as a framework marks an active module.
package com.calvazo.hookhand.utils;

import de.robv.android.xposed.XposedBridge;

public final class ActiveUtils {
    public static final ActiveUtils INSTANCE = new ActiveUtils();

    public final boolean isModuleEnabledByXposed() {
        try {
            return (Boolean) XposedBridge.run(ActiveUtils.class, this, "isModuleEnabledByXposed", new Class<?>[0],
                    new Object[0], () -> false);
        } catch (Throwable t) {
            return false;
        }
    }
}
