// Stands in for androidx.core's AppOpsManagerCompat.Api29Impl: hands on to the framework AppOpsManager.
package app.hook;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsHelper {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getPackageName(Context context) {
        return context.getOpPackageName();
    }
}
