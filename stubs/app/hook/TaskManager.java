// Stand-in for AppCenter's DefaultChannel (channel): the state the AppCenter start reads and sets; that start runs in no job, so it keeps no groups and sends nothing.
package app.hook;

import android.app.Application;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class TaskManager implements ClientConfig {
    // AppCenter's mEnabled.
    public boolean initialized;
    // AppCenter's mDiscardLogs.
    public boolean running;
    // AppCenter's mCurrentState.
    public int generation;
    public final Collection<Source> startables = new LinkedHashSet<>();
    public final Map<String, Task> tasks = new HashMap<>();
    public final Collection<ClientConfig.Listener> listeners = new LinkedHashSet<>();

    public TaskManager(Application context, String appSecret, Registry serializer, HttpClient client, Handler handler) {
    }

    // AppCenter's setMaxStorageSize.
    public void setTimeout(long maxStorageSize) {
    }

    // AppCenter's addGroup.
    public void schedule(String name, int maxLogs, long interval, int maxParallelBatches, Source ingestion,
                         ClientConfig.Listener groupListener) {
    }

    // AppCenter's checkPendingLogs.
    public void runTask(Task task) {
    }

    // AppCenter's suspend.
    public void fail(boolean discardLogs, Exception reason) {
    }

    // AppCenter's GroupState.
    public static class Task {
    }
}
