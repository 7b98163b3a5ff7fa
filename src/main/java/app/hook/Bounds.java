package app.hook;

import java.util.List;

/**
 * A list of version strings with the one currently selected; Updater steps the selection on.
 */
public final class Bounds {
    public List<String> items;
    public String current;

    public static void setCurrent(Bounds bounds, String current) {
        bounds.current = current;
    }
}
