package app.hook;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The row's save-all-pictures button: a dialog shows the progress while FileCopyTask downloads
 * the pictures one after another and closes it at the end.
 */
public final class ImageListAction implements View.OnClickListener {
    public final ArrayList<String> urls;

    public ImageListAction(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public void onClick(View view) {
        Activity activity = HostContext.activity;
        if (activity != null) {
            TextView text = new TextView(activity);
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(text).setCancelable(false).show();
            new FileCopyTask(urls).apply(text, dialog);
        }
    }
}
