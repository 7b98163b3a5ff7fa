// Stand-in for AppCenter's Constants (FILES_PATH, APPLICATION_DEBUGGABLE), filled by the start.
package app.hook;

public class AppUtils {
    public static String filesDir;
    public static boolean debuggable;
}
