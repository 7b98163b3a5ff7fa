package app.hook;

import android.util.Log;

/**
 * The module's log.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();
    private static final String TAG = "HookModule";

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void flush() {
    }
}
