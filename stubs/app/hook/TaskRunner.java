// Stands in for androidx.core's CancellationSignal: its OnCancelListener (onCancel named run here).
package app.hook;

public class TaskRunner {
    public interface Task {
        void run();
    }
}
