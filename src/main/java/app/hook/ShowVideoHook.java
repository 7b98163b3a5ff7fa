package app.hook;

import de.robv.android.xposed.XC_MethodHook;

/**
 * After the target app shows a video, keeps the view that plays it for the panel's save entry.
 */
public final class ShowVideoHook extends XC_MethodHook {
    public static Object videoView;

    @Override
    protected void afterHookedMethod(MethodHookParam param) {
        videoView = param.args[0];
    }
}
