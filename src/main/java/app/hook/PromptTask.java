package app.hook;

import android.app.AlertDialog;

/**
 * Tasks of the settings screen. Mode 1 shows the remote config's prompt: not cancelable when its
 * closing flag (muted) is set, its button locked for priority seconds; closing it goes on with the
 * update offer (DialogDismissListener).
 */
public final class PromptTask implements Runnable {
    public final MessageInfo item;
    public final Config config;
    public final int mode;

    public PromptTask(MessageInfo item, Config config, int mode) {
        this.item = item;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            AlertDialog dialog = new AlertDialog.Builder(config.getActivity()).setCancelable(!item.muted)
                    .setTitle(item.url).setMessage(item.icon).setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new DialogDismissListener(config, item)).create();
            dialog.show();
            config.startCountdown(dialog, item.priority);
        }
    }
}
