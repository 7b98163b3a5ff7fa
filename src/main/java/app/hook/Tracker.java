package app.hook;

/**
 * The module's object behind the announcement card's closing actions.
 */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    /** Closes the target app's current task: what the card's exit flag is taken to ask for. */
    public void closeTargetApp() {
        HostContext.activity.finishAffinity();
    }
}
