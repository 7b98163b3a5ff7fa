package app.hook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

/**
 * The running process's state: in the target app its context, its current activity and its class
 * loader; in the settings app the module's own.
 */
@SuppressLint("StaticFieldLeak")
public class HostContext {
    public static Context context;
    public static Activity activity;
    public static ClassLoader classLoader;
}
