package app.hook;

/**
 * The name of the user logged in to the target app, empty while unknown.
 */
public final class TopNameHolder {
    public static final TopNameHolder INSTANCE = new TopNameHolder();
    private String topName = "";

    public final String getTopName() {
        return topName;
    }

    public final void setTopName(String topName) {
        this.topName = topName;
    }
}
