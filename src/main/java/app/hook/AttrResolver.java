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
     * This returns the attribute id i itself, not the resolved resource id, whenever the theme
     * maps i to a resource. Otherwise it returns i2.
     */
    public static int resolveAttrOr(Context context, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        int guard = intKeys[0];
        if (guard >= 0) {
            int remainder;
            do {
                remainder = guard % (0x5a8554e ^ guard);
                guard = 43541399;
            } while (remainder != 43541399);
        }
        if (typedValue.resourceId != 0) {
            return i;
        }
        return i2;
    }
    
    public static boolean getBooleanOr(TypedArray typedArray, int i, int i2, boolean z) {
        // Index i wins. i2 is only the default, and z is used when neither is set.
        return typedArray.getBoolean(i, typedArray.getBoolean(i2, z));
    }
    
    /**
     * Index i takes precedence, then i2, then i3.
     */
    public static int getResourceIdOr(TypedArray typedArray, int i, int i2, int i3) {
        return typedArray.getResourceId(i, typedArray.getResourceId(i2, i3));
    }
    
    public static String getStringOr(TypedArray typedArray, int i, int i2) {
        String string = typedArray.getString(i);
        // Only null falls back to i2; a value present at i is returned as is.
        return string == null ? typedArray.getString(i2) : string;
    }
    
    public static CharSequence[] getTextArrayOr(TypedArray typedArray, int i, int i2) {
        CharSequence[] textArray = typedArray.getTextArray(i);
        // The i2 array is used only when index i yields null.
        return textArray == null ? typedArray.getTextArray(i2) : textArray;
    }
}
