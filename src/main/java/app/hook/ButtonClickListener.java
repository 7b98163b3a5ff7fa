package app.hook;

import android.content.DialogInterface;

/**
 * Buttons of the settings screen's dialogs. Mode 0 (retry of the failed config check) starts the
 * check again.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final Config config;
    public final int mode;

    public ButtonClickListener(Config config, int mode) {
        this.config = config;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            new UpdateChecker2(config, 2).run();
        }
    }
}
