/*
 * Holds a cache key, context, font request and style from construction, and when call runs passes
 * them unchanged to ModuleLoader.loadTypeface, returning that result as the Callable's raw Object
 * value.
 */
package app.hook;

import android.content.Context;

import java.util.concurrent.Callable;

public class TransitionTask implements Callable {
    public final FontRequest request;
    public final Context context;
    public final String cacheKey;
    public final int style;

    public TransitionTask(String cacheKey, Context context, FontRequest request, int style) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public Object call() {
        return ModuleLoader.loadTypeface(this.cacheKey, this.context, this.request, this.style);
    }
}
