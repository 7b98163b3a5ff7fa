// Stands in for Material's MaterialColors.getColor and MaterialAttributes.resolve / resolveBoolean: theme attribute lookups.
package app.hook;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    public static TypedValue resolveAttribute(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static int resolveColor(Context context, int colorAttributeResId, String errorMessageComponent) {
        TypedValue typedValue = resolveAttribute(context, colorAttributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(errorMessageComponent + " requires a value for the attribute " + colorAttributeResId);
        }
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolveAttribute(context, attributeResId);
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0 : defaultValue;
    }
}
