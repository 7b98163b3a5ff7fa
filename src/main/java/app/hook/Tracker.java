package app.hook;

/**
 * The module's object behind the announcement card's closing actions.
 */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    /** Finishes the target app's current task when the card's exit flag is set. */
    public void closeTargetApp() {
        HostContext.activity.finishAffinity();
    }
}
