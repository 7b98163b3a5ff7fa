// Stand-in for AppCenter's NetworkStateHelper (utils): one shared network state; the AppCenter start that asks for it runs in no job, so it watches no network.
package app.hook;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class Database implements Closeable {
    private static Database instance;

    public final ConnectivityManager connectivityManager;
    public final AtomicBoolean connected = new AtomicBoolean();

    private Database(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized Database get(Context context) {
        if (instance == null) {
            instance = new Database(context);
        }
        return instance;
    }

    // AppCenter tells its network listeners here; the stand-in has none.
    public void setConnected(boolean connected) {
    }

    @Override
    public void close() {
        connected.set(false);
    }
}
