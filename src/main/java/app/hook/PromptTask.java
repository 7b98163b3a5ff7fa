package app.hook;

import android.app.AlertDialog;

/**
 * The remote config's prompt on the settings screen (mode 1, the only one built): not cancelable when its
 * closing flag (muted) is set, its button locked for priority seconds; closing it goes on with the
 * update offer (DialogDismissListener).
 */
public final class PromptTask implements Runnable {
    public final MessageInfo item;
    public final Config config;

    public PromptTask(MessageInfo item, Config config, int mode) {
        this.item = item;
        this.config = config;
    }

    @Override
    public final void run() {
        AlertDialog dialog = new AlertDialog.Builder(config.getActivity()).setCancelable(!item.muted)
                .setTitle(item.url).setMessage(item.icon).setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogDismissListener(config, item)).create();
        dialog.show();
        config.startCountdown(dialog, item.priority);
    }
}
