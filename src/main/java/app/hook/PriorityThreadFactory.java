/*
 * Creates threads that all share one name and raise or lower their own Android thread priority
 * before running their task. The factory passes its current name and priority to each new
 * PriorityThread, which applies the priority at the start of run.
 */
package app.hook;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    /**
     * Public and mutable; newThread reads both fields on each call, so changes affect only threads
     * created afterwards.
     */
    public String threadName;
    public int priority;

    public PriorityThreadFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    // xors every byte with a fixed key
    private static int unmaskInt(int masked) {
        // Only the low byte of the key matters, since each result is masked with 0xff.
        int[] bytes = {masked & 0xff, (masked >>  8) & 0xff, (masked >> 16) & 0xff, (masked >> 24) & 0xff};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x490b54c0;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r, threadName, priority);
    }

    public static class PriorityThread extends Thread {
        private static int[] guardValues = {19137629, 7249864};

        public final int priority;

        public PriorityThread(Runnable r, String name, int priority) {
            super(r, name);
            this.priority = priority;
        }

        // xors every byte with a fixed key
        private static int unmaskInt(int masked) {
            // As in the outer class, only the key's low byte reaches the result.
            int[] bytes = {masked & 0xff, (masked >>  8) & 0xff, (masked >> 16) & 0xff, (masked >> 24) & 0xff};
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x232e931a;
            }
            return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
        }

        @Override
        public void run() {
            // setThreadPriority acts on the calling thread, so it must run here, inside the new
            // thread, not in the constructor.
            Process.setThreadPriority(priority);
            // guard checks that never change the flow
            int guard = guardValues[0];
            if (guard >= 0) {
                while ((guard & (0x478ebfe ^ guard)) <= 0) {}
            }
            // Runs the Runnable given to the constructor.
            super.run();
            int check = guardValues[1];
            if (check >= 0 && check % (0x527ab8c ^ check) == 7249864) {}
        }
    }
}
