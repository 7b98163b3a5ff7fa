package app.hook;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;

/**
 * The end steps of a download on the main thread: kind 1 closes the progress dialog, kind 2 has
 * the media scanner index the saved file.
 */
public final class ActionRunner implements Runnable {
    public final Object payload;
    public final int kind;

    public ActionRunner(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AlertDialog) payload).dismiss();
        } else if (kind == 2) {
            MediaScannerConnection.scanFile(HostContext.context, new String[]{(String) payload}, null, null);
        }
    }
}
