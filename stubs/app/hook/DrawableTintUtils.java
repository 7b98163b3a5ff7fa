// Stands in for appcompat's AppCompatDrawableManager with its ResourceManagerInternal, handed on to the framework Context.
package app.hook;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableTintUtils {
    public static final DrawableTintUtils instance = new DrawableTintUtils();
    public final ResourceManagerInternal resources = new ResourceManagerInternal();

    public static DrawableTintUtils getInstance() {
        return instance;
    }

    public static class ResourceManagerInternal {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }
}
