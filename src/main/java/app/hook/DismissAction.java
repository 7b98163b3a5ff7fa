package app.hook;

import kotlin.jvm.functions.Function0;

/**
 * The action of the announcement card's closing button, run before the card closes: it closes the
 * target app too when the announcement asks for it (guess).
 */
public final class DismissAction implements Function0<Placeholder> {
    public final ButtonConfig config;
    public final Tracker tracker;

    public DismissAction(ButtonConfig config, Tracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public Placeholder invoke() {
        if (Boolean.TRUE.equals(config.exitOnClose)) {
            tracker.closeTargetApp();
        }
        return Placeholder.INSTANCE;
    }
}
