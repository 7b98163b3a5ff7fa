// Stands in for androidx.core FontRequestWorker's reply Consumer: hands a result to every reply pending for the key.
package app.hook;

import java.util.ArrayList;

public class FontKeyTask implements Consumer {
    public final String key;

    public FontKeyTask(String key) {
        this.key = key;
    }

    @Override
    public void accept(Object result) {
        ArrayList replies;
        synchronized (ModuleLoader.pendingLock) {
            replies = ModuleLoader.pendingRequests.remove(key);
        }
        if (replies == null) {
            return;
        }
        for (Object reply : replies) {
            ((Consumer) reply).accept(result);
        }
    }
}
