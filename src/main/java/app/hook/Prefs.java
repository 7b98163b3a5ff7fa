/*
 * Static helpers that read, write and delete boolean flags in one shared SharedPreferences
 * instance. The preferences field must be assigned before any call, or each method throws
 * NullPointerException.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static SharedPreferences preferences;

    // Reverses a byte-wise XOR mask on an int; not called
    private static int unmaskInt(int i) {
        int[] bytes = new int[4];
        bytes[3] = ((i >> 24) & 0xFF);
        bytes[2] = ((i >> 16) & 0xFF);
        bytes[1] = ((i >> 8) & 0xFF);
        bytes[0] = (i & 0xFF);
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x69215958;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
            ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static boolean getFlag(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void setFlag(String name, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(name, value);
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        edit.apply();
    }

    public static void removeFlag(String tag) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(tag);
        edit.apply();
    }
}
