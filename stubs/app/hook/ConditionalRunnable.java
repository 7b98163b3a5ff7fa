// Stand-in for the Runnable AppCenter.handlerAppCenterOperation posts: the task while the SDK is on, else the fallback.
package app.hook;

public class ConditionalRunnable implements Runnable {
    private final AppInitConfig owner;
    private final Runnable task;
    private final Runnable disabledTask;

    public ConditionalRunnable(AppInitConfig owner, Runnable task, Runnable disabledTask) {
        this.owner = owner;
        this.task = task;
        this.disabledTask = disabledTask;
    }

    @Override
    public void run() {
        if (owner.isInstanceEnabled()) {
            task.run();
        } else if (disabledTask != null) {
            disabledTask.run();
        }
    }
}
