package app.hook;

import android.app.Activity;
import android.content.pm.PackageInfo;

/**
 * The error report in the target app: when a target activity opens after the module logged a
 * failure (ErrorLogger), CollectionArrays.showCrashDialog sends it to the crash service and shows
 * it with the module's version, read from the module's installed package.
 */
public final class ErrorReportHook implements ActivityListener {

    @Override
    public void onActivity(Activity activity) {
        PackageInfo module = PackageHelper.INSTANCE.getPackageInfo(HookEntry.MODULE_PACKAGE);
        // The target app may not see the module's package; the report then shows no version.
        CollectionArrays.showCrashDialog(activity, module != null ? module.versionName : "", module != null ? module.versionCode : 0);
    }

    @Override
    public void onCancel() {
    }
}
