// Stands in for androidx.core's CallbackWithHandler success Runnable: the twin of CallbackRunnable, handing the typeface to the callback.
package app.hook;

import android.graphics.Typeface;

public class SuccessRunnable implements Runnable {
    public final FontLoader.CallbackHolder target;
    public final Typeface typeface;

    public SuccessRunnable(Receiver receiver, FontLoader.CallbackHolder target, Typeface typeface) {
        this.target = target;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        Listener.Callback callback = target.callback;
        if (callback != null) {
            callback.onFontRetrieved(typeface);
        }
    }
}
