package app.hook;

import de.robv.android.xposed.XC_MethodHook;

/**
 * The hook ActivityCallback puts on the target app's show-video method. It changes nothing: the
 * panel's save entry takes the video's address from HookRequestHelper.pendingText.
 */
public final class ShowVideoHook extends XC_MethodHook {
}
