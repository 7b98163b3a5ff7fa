package app.hook;

import android.content.DialogInterface;

/**
 * The announcement card's dismiss listener: when the announcement asks for it, closing the card
 * closes the target app.
 */
public final class ConditionalAction implements DialogInterface.OnDismissListener {
    public final ButtonConfig config;
    public final Tracker tracker;

    public ConditionalAction(ButtonConfig config, Tracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Boolean.TRUE.equals(config.exitOnClose)) {
            tracker.closeTargetApp();
        }
    }
}
