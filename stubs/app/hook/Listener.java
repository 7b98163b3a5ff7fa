// Stands in for androidx.core's ResourcesCompat: its TypedValue cache, font loading (handed on to the framework) and FontCallback.
package app.hook;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

public class Listener {
    public static final ThreadLocal<TypedValue> tlsValue = new ThreadLocal<>();

    // loadFont: the framework loads the font resource; a callback hears the result on the handler.
    public static Typeface load(Context context, int id, TypedValue value, int style, Callback callback,
                                Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        Typeface typeface = context.getResources().getFont(id);
        if (callback != null) {
            callback.onTypefaceResult(typeface, handler);
        }
        return typeface;
    }

    // ResourcesCompat.FontCallback
    public abstract static class Callback {
        // onFontRetrieved
        public abstract void onFontRetrieved(Typeface typeface);

        // onFontRetrievalFailed
        public abstract void onUpdate(int reason);

        // callbackSuccessAsync
        public final void onTypefaceResult(Typeface typeface, Handler handler) {
            createHandler(handler).post(() -> onFontRetrieved(typeface));
        }

        // callbackFailAsync
        public final void onFailed(int reason, Handler handler) {
            createHandler(handler).post(() -> onUpdate(reason));
        }

        // getHandler
        public static Handler createHandler(Handler handler) {
            return handler == null ? new Handler(Looper.getMainLooper()) : handler;
        }
    }
}
