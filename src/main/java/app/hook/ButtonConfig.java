package app.hook;

/**
 * The options of the remote announcement, which LoaderTask action 2 reads from the JSON answer.
 * Constructor order is the order of LoaderTask's keys; DialogTask reads the fields. The answer's
 * further text (link, its key passes the second layer) is not kept: nothing reads it.
 */
public final class ButtonConfig {
    /** TRUE: show the card again even if its number was already recorded. */
    public final Boolean flagged;
    public final String title;
    public final String message;
    /** TRUE: closing the card closes the target app. */
    public final Boolean exitOnClose;
    /** Only TRUE shows a card. */
    public final Boolean active;
    /** TRUE: the closing button is hidden. */
    public final Boolean hideSecondary;
    /** Seconds the buttons stay locked. */
    public final Integer countdownSeconds;
    /** The announcement's number, recorded once shown. */
    public final Integer savedResult;

    public ButtonConfig(Boolean flagged, String title, String message, Boolean exitOnClose, Boolean active,
                        Boolean hideSecondary, String link, Integer countdownSeconds, Integer savedResult) {
        this.flagged = flagged;
        this.title = title;
        this.message = message;
        this.exitOnClose = exitOnClose;
        this.active = active;
        this.hideSecondary = hideSecondary;
        this.countdownSeconds = countdownSeconds;
        this.savedResult = savedResult;
    }
}
