// Stand-in for AppCenter's DefaultChannel (channel): keeps its groups, ingestions and listeners; sends nothing.
package app.hook;

import android.app.Application;
import android.os.Handler;

import java.io.IOException;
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
    private long timeout;

    public TaskManager(Application context, String appSecret, Registry serializer, HttpClient client, Handler handler) {
    }

    // AppCenter's setMaxStorageSize.
    public void setTimeout(long maxStorageSize) {
        timeout = maxStorageSize;
    }

    // AppCenter's addGroup.
    public void schedule(String name, int maxLogs, long interval, int maxParallelBatches, Source ingestion,
                         ClientConfig.Listener groupListener) {
        tasks.put(name, new Task(name, maxLogs, interval, maxParallelBatches, ingestion, groupListener));
    }

    // AppCenter's checkPendingLogs: the stand-in stores no logs, so a group has nothing to send.
    public void runTask(Task task) {
    }

    // AppCenter's suspend: stops the channel and closes its ingestions.
    public void fail(boolean discardLogs, Exception reason) {
        running = discardLogs;
        generation++;
        for (Source ingestion : startables) {
            try {
                ingestion.close();
            } catch (IOException ignored) {
            }
        }
    }

    // AppCenter's GroupState.
    public static class Task {
        public final String name;
        public final int maxLogs;
        public final long interval;
        public final int maxParallelBatches;
        public final Source ingestion;
        public final ClientConfig.Listener listener;

        public Task(String name, int maxLogs, long interval, int maxParallelBatches, Source ingestion,
                    ClientConfig.Listener listener) {
            this.name = name;
            this.maxLogs = maxLogs;
            this.interval = interval;
            this.maxParallelBatches = maxParallelBatches;
            this.ingestion = ingestion;
            this.listener = listener;
        }
    }
}
