// Stand-in for AppCenter Crashes' ErrorLogHelper.getErrorStorageDirectory: the error folder under the SDK's files path.
package app.hook;

import java.io.File;

public class AppDirs {

    public static File getCacheDir() {
        File dir = new File(AppUtils.filesDir, "error");
        dir.mkdirs();
        return dir;
    }
}
