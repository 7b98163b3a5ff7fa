package app.hook;

import android.content.DialogInterface;

/**
 * The retry button of the failed config check (mode 0, the only one built): starts the check again.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final Config config;

    public ButtonClickListener(Config config, int mode) {
        this.config = config;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new UpdateChecker(config, 2).run();
    }
}
