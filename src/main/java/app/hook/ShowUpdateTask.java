package app.hook;

/**
 * Tells the user when the installed target app's version lies outside the range the remote config
 * supports (lowest, highest). Nothing happens when the target is not installed or a bound is missing.
 */
public final class ShowUpdateTask implements Runnable {
    public final ValueHolder2 installedVersion;
    public final String lowest;
    public final String highest;

    public ShowUpdateTask(Config config, ValueHolder2 installedVersion, String lowest, String highest) {
        this.installedVersion = installedVersion;
        this.lowest = lowest;
        this.highest = highest;
    }

    @Override
    public final void run() {
        String installed = (String) installedVersion.value;
        if (installed == null || lowest.isEmpty() || highest.isEmpty()) {
            return;
        }
        if (compare(installed, lowest) < 0 || compare(installed, highest) > 0) {
            LinkHandler.INSTANCE.show(installed + " [" + lowest + ", " + highest + "]", 1);
        }
    }

    /** Compares dotted version names part by part, as numbers. */
    private static int compare(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int a = part(firstParts, i);
            int b = part(secondParts, i);
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        Integer number = index < parts.length ? IntegerParser.parse(parts[index]) : null;
        return number != null ? number : 0;
    }
}
