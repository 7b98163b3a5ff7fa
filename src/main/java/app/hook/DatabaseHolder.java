package app.hook;

import com.calvazo.hookhand.FishAdapter;

/**
 * Holds the target app's class and member names for the running version.
 */
public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public static FishAdapter adapter;
}
