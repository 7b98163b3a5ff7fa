package app.hook;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class AttrResolver {
    // read by the guard check in resolveAttrOr()
    private static int[] intKeys = {43541399};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0xF6;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    /**
     * This returns the attribute id attr itself, not the resolved resource id, whenever the theme
     * maps attr to a resource. Otherwise it returns fallbackAttr.
     */
    public static int resolveAttrOr(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        int guard = intKeys[0];
        if (guard >= 0) {
            int remainder;
            do {
                remainder = guard % (0x5a8554e ^ guard);
                guard = 43541399;
            } while (remainder != 43541399);
        }
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return fallbackAttr;
    }
    
    public static boolean getBooleanOr(TypedArray typedArray, int index, int fallbackIndex, boolean defaultValue) {
        // index wins. fallbackIndex is only the default, and defaultValue is used when neither is
        // set.
        return typedArray.getBoolean(index, typedArray.getBoolean(fallbackIndex, defaultValue));
    }
    
    /**
     * index takes precedence, then fallbackIndex, then defaultValue.
     */
    public static int getResourceIdOr(TypedArray typedArray, int index, int fallbackIndex, int defaultValue) {
        return typedArray.getResourceId(index, typedArray.getResourceId(fallbackIndex, defaultValue));
    }
    
    public static String getStringOr(TypedArray typedArray, int index, int fallbackIndex) {
        String string = typedArray.getString(index);
        // Only null falls back to fallbackIndex; a value present at index is returned as is.
        return string == null ? typedArray.getString(fallbackIndex) : string;
    }
    
    public static CharSequence[] getTextArrayOr(TypedArray typedArray, int index, int fallbackIndex) {
        CharSequence[] textArray = typedArray.getTextArray(index);
        // The fallbackIndex array is used only when index yields null.
        return textArray == null ? typedArray.getTextArray(fallbackIndex) : textArray;
    }
}
