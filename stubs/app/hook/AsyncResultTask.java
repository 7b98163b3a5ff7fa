// Stands in for androidx.core's RequestExecutor.ReplyRunnable: runs the callable and posts its result (null on failure) to the consumer.
package app.hook;

import android.os.Handler;

import java.util.concurrent.Callable;

public class AsyncResultTask<T> implements Runnable {
    public final Handler handler;
    public final Callable<T> callable;
    public final Consumer<T> consumer;

    public AsyncResultTask(Handler handler, Callable<T> callable, Consumer<T> consumer) {
        this.handler = handler;
        this.callable = callable;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        T result;
        try {
            result = callable.call();
        } catch (Exception e) {
            result = null;
        }
        T reply = result;
        handler.post(() -> consumer.accept(reply));
    }
}
