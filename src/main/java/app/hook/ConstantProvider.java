package app.hook;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

/**
 * The row's save-video button (clickListener): downloads the video of the page shown last
 * (HookRequestHelper.pendingText) into the downloads folder, its percentage shown in a dialog;
 * when it is saved, LoaderTask shows the path, closes the dialog and has the file scanned.
 */
public final class ConstantProvider implements View.OnClickListener {
    public static final ConstantProvider clickListener = new ConstantProvider();

    @Override
    public void onClick(View view) {
        Activity activity = HostContext.activity;
        if (activity == null) {
            return;
        }
        TextView tip = new TextView(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(tip).setCancelable(false).show();
        String folder = StoragePaths.resolveStoragePath("/" + Environment.DIRECTORY_DOWNLOADS);
        String path = folder + "/" + System.currentTimeMillis() + ".mp4";
        Converter done = error -> {
            if (error == null) {
                FlutterBoostHook.handler.post(new LoaderTask(path, dialog, 1));
            } else {
                ErrorLogger.log((Throwable) error);
                FlutterBoostHook.handler.post(new ActionRunner(dialog, 1));
            }
            return Placeholder.INSTANCE;
        };
        new Thread(new UpdateTask(HookRequestHelper.pendingText, path, new ProgressTextUpdater2(tip), done)).start();
    }
}
