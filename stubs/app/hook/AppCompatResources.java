// Stands in for appcompat's AppCompatResources: its TypedValue cache and getDrawable, handed on to the framework.
package app.hook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class AppCompatResources {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
