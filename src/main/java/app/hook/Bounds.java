package app.hook;

import java.util.List;

/**
 * A list of version strings with the one currently selected; Updater steps the selection on.
 */
public final class Bounds {
    public final List<String> items;
    public String current;

    public Bounds(List<String> items) {
        this.items = items;
    }

    public static void setCurrent(Bounds bounds, String current) {
        bounds.current = current;
    }
}
