// Stand-in for AppCenter's AppCenter singleton, the state its start (AppInitTask) and its handler (MainThreadExecutor) read.
package app.hook;

import android.app.Application;
import android.os.Handler;

public class AppInitConfig {
    public Application context;
    // Taken as the app secret's place in AppCenter.
    public String processName;
    public Registry registry;
    public Handler handler;
    public Thread thread;
    public ClientConfig taskManager;
    // AppCenter's max storage size.
    public long timeout;

    // The SDK's enabled flag in its preferences, on when unset.
    public boolean isInstanceEnabled() {
        return Prefs.getFlag("enabled", true);
    }
}
