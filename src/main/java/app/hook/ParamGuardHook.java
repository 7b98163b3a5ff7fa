package app.hook;

import de.robv.android.xposed.XC_MethodHook;

/**
 * The sound hook: the target app's sound-scene method returns at once, so nothing is played.
 */
public final class ParamGuardHook extends XC_MethodHook {

    @Override
    protected void beforeHookedMethod(MethodHookParam param) {
        param.setResult(null);
    }
}
