package app.hook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

/**
 * The update dialog's download button (mode 1, the only one built): downloads the offered version into
 * the Download folder behind a waiting dialog, then hands the file to LoaderTask action 1 (toast,
 * close, media scan).
 */
public final class AuthTracker implements DialogInterface.OnClickListener {
    public final UpdateInfo updateInfo;

    public AuthTracker(UpdateInfo updateInfo, int mode) {
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = HostContext.activity;
        String url = updateInfo.downloadUrl;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        AlertDialog waiting = new AlertDialog.Builder(activity).setCancelable(false).setTitle(updateInfo.versionName)
                .setMessage(file.getName()).create();
        waiting.show();
        new Thread(new UpdateTask(url, file.getPath(), (done, total) -> Placeholder.INSTANCE, error -> {
            if (error == null) {
                activity.runOnUiThread(new LoaderTask(file.getPath(), waiting, 1));
            } else {
                Logger.INSTANCE.warn(error.toString());
                activity.runOnUiThread(waiting::dismiss);
            }
            return Placeholder.INSTANCE;
        })).start();
    }
}
