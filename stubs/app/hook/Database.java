// Stand-in for AppCenter's NetworkStateHelper (utils): one shared watcher of the network, fed by NetworkStateCallback.
package app.hook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class Database implements Closeable {
    private static Database instance;

    public final ConnectivityManager connectivityManager;
    public final AtomicBoolean connected = new AtomicBoolean();
    private final NetworkStateCallback callback;

    private Database(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = new NetworkStateCallback(this);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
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
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
