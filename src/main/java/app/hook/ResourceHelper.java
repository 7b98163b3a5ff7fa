/*
 * Resolves drawables and color state lists from styled attributes. Each lookup first tries the
 * attribute's resource id and falls back to the array's own getter. The class also reports whether
 * the configured font scale reaches either of two thresholds.
 */
package app.hook;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ResourceHelper {
    public ResourceHelper() {
    }

    /**
     * Falls back to array.getDrawable when idx has no value, when the resource id is 0, or when
     * AppCompatResources returns null. For example, an attribute holding a raw color rather than a
     * reference gives resource id 0.
     */
    public static Drawable getDrawable(android.content.Context context, TypedArray array, int idx) {
        if (array.hasValue(idx)) {
            int resourceId = array.getResourceId(idx, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        return array.getDrawable(idx);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray arr, int idx) {
        if (arr.hasValue(idx)) {
            int resourceId = arr.getResourceId(idx, 0);
            if (resourceId != 0) {
                ThreadLocal<TypedValue> local = AppCompatResources.TYPED_VALUE;
                // Resolves through Context.getColorStateList, which requires API level 23 or
                // later.
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return arr.getColorStateList(idx);
    }

    /**
     * Follows the same lookup order as the TypedArray overload. Here hasValue and getResourceId
     * are read from the wrapper's attributes field, and the fallback is the wrapper's own
     * getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, TypedAttributes wrapper, int attr) {
        if (wrapper.attributes.hasValue(attr)) {
            int resourceId = wrapper.attributes.getResourceId(attr, 0);
            if (resourceId != 0) {
                ThreadLocal<TypedValue> local = AppCompatResources.TYPED_VALUE;
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return wrapper.getColorStateList(attr);
    }

    public static boolean isLargeText(Context context) {
        // Both thresholds are inclusive. A fontScale of exactly 1.3 counts as large text and 1.29
        // does not. Any value of 2.0 or above is both large and extra large.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static boolean isExtraLargeText(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0F;
    }

    private static int xorIntKey(int key) {
        int[] intChars = new int[4];
        intChars[3] = key >> 24 & 0xFF;
        intChars[2] = key >> 16 & 0xFF;
        intChars[1] = key >> 8 & 0xFF;
        intChars[0] = key & 0xFF;
        for (int i2 = 0; i2 < intChars.length; i2++) {
            intChars[i2] ^= 0x4a5df5f2;
        }
        return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
                | ((intChars[3] & 0xFF) << 24));
    }

}
