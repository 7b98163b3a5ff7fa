package app.hook;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Looks up an installed package on the module's context.
 */
public final class PackageHelper {
    public static final PackageHelper INSTANCE = new PackageHelper();

    /** The package's info, or null when it is not installed. */
    public final PackageInfo getPackageInfo(String packageName) {
        try {
            return HostContext.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
