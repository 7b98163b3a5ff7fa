/*
 * Runs work on the thread recorded in an AppInitConfig and holds the owner's lock while deciding.
 * Nothing runs, not even disabledTask, while owner.context is null.
 */
package app.hook;

public class MainThreadExecutor implements AppConfig {

    public final AppInitConfig owner;

    public MainThreadExecutor(AppInitConfig owner) {
        this.owner = owner;
    }

    public void execute(Runnable task, Runnable disabledTask) {
        synchronized (owner) {
            boolean shouldRun = owner.context != null;
            
            if (shouldRun) {
                ConditionalRunnable conditionalTask = new ConditionalRunnable(owner, task, disabledTask);

                // On the owner's thread the task runs at once and still under the lock; from any
                // other thread, a ConditionalRunnable built with both tasks is posted to
                // owner.handler instead.
                if (Thread.currentThread() == owner.thread) {
                    task.run();
                } else {
                    owner.handler.post(conditionalTask);
                }
            }
        }
    }

    private static int[] seeds = {40977764,26621785,};
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x29d18d09;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
}
