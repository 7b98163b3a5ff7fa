/*
 * Wraps a TypedArray together with the Context it came from, so that reference attributes can be
 * resolved through that context and not only through the array. The static obtain methods are the
 * entry points. Simple getters pass straight through to the array, while the color-state-list,
 * drawable and font getters first look for a resource id and load it through AppCompatResources,
 * DrawableTintUtils or Listener. The array stays reachable through the public attributes field.
 */
package app.hook;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedAttributes {
    public final Context context;
    public final TypedArray attributes;
    /**
     * Created on the first getFont call and reused by every later getFont call on this instance.
     */
    public TypedValue typedValue;

    public TypedAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xff;
        bytes[2] = (n >> 16) & 0xff;
        bytes[1] = (n >> 8) & 0xff;
        bytes[0] = n & 0xff;
        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] = bytes[index] ^ 0x35fb666b;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public static TypedAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        // Without default-style arguments, only the attribute set and the context's theme supply
        // values.
        return new TypedAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TypedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public ColorStateList getColorStateList(int index) {
        // The hasValue check makes an undefined attribute give resource id 0, which skips straight
        // to the array's own conversion.
        boolean present = this.attributes.hasValue(index);
        int resourceId = 0;
        if (present) {
            resourceId = this.attributes.getResourceId(index, 0);
        }
        if (resourceId != 0) {
            Context context = this.context;
            ThreadLocal<TypedValue> threadLocal = AppCompatResources.TYPED_VALUE;
            // Loading by id through the context lets the color resource resolve against that
            // context's theme.
            ColorStateList colorStateList = context.getColorStateList(resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        // Reached when the attribute is absent, is an inline value such as a literal color, or the
        // lookup returned null; the result is null for an absent attribute.
        return this.attributes.getColorStateList(index);
    }

    public Drawable getCachedDrawable(int index) {
        // Unlike getDrawableAttr, this returns null for an inline or absent value instead of
        // asking the array.
        boolean present = this.attributes.hasValue(index);
        int resourceId = 0;
        if (present) {
            resourceId = this.attributes.getResourceId(index, 0);
        }
        if (resourceId != 0) {
            DrawableTintUtils manager = DrawableTintUtils.getInstance();
            Context context = this.context;
            Drawable drawable;
            // The shared manager is locked for the lookup; the true argument is passed unchanged
            // to its resources.getDrawable.
            synchronized (manager) {
                drawable = manager.resources.getDrawable(context, resourceId, true);
            }
            return drawable;
        }
        return null;
    }

    public Typeface getFont(int index, int style, Listener.Callback callback) {
        // No hasValue check is needed here: getResourceId returns the default 0 for absent or
        // non-reference values, and 0 means no font.
        int resourceId = this.attributes.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        Context context = this.context;
        TypedValue value = this.typedValue;
        ThreadLocal<TypedValue> threadLocal = Listener.tlsValue;
        // A restricted context gets null, the same result as a missing font attribute.
        if (context.isRestricted()) {
            return null;
        }
        // Loads with the shared typedValue, the requested style and the callback; the remaining
        // arguments are fixed.
        return Listener.load(context, resourceId, value, style, callback, null, true, false);
    }

    public int getColor(int index, int defValue) {
        return this.attributes.getColor(index, defValue);
    }

    public boolean getBooleanAttr(int index, boolean defValue) {
        return this.attributes.getBoolean(index, defValue);
    }

    public float getDimension(int index, float defValue) {
        return this.attributes.getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return this.attributes.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return this.attributes.getDimensionPixelSize(index, defValue);
    }

    public Drawable getDrawableAttr(int index) {
        // A reference goes through AppCompatResources; an inline value such as a color falls back
        // to the array's getDrawable, which returns null when the attribute is absent.
        boolean present = this.attributes.hasValue(index);
        int resourceId = 0;
        if (present) {
            resourceId = this.attributes.getResourceId(index, 0);
        }
        if (resourceId != 0) {
            return AppCompatResources.getDrawable(this.context, resourceId);
        }
        return this.attributes.getDrawable(index);
    }

    public int getInt(int index, int defValue) {
        return this.attributes.getInt(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        // Unlike getDimensionPixelSize, this also accepts match_parent and wrap_content, returned
        // as -1 and -2.
        return this.attributes.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return this.attributes.getResourceId(index, defValue);
    }

    public String getString(int index) {
        return this.attributes.getString(index);
    }

    /**
     * Keeps any styling spans of the text, which getString drops; both return null for an
     * undefined attribute.
     */
    public CharSequence getText(int index) {
        return this.attributes.getText(index);
    }

    public boolean hasValue(int index) {
        return this.attributes.hasValue(index);
    }
}
