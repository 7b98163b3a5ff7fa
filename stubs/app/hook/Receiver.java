// Stands in for androidx.core's CallbackWithHandler: hands a load result to the callback on its handler.
package app.hook;

import android.os.Handler;

public class Receiver {
    public final FontLoader.CallbackHolder holder;
    public final Handler handler;

    public Receiver(FontLoader.CallbackHolder holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public void deliver(ModuleLoader.LoadResult result) {
        if (result.result == 0) {
            handler.post(new SuccessRunnable(this, holder, result.typeface));
        } else {
            handler.post(new CallbackRunnable(this, holder, result.result));
        }
    }
}
