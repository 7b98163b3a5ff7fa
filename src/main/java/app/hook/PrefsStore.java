/*
 * A key-value settings store over the SharedPreferences that PrefsProvider opens. Class
 * initialization resolves the preferences and keeps one editor, which every put reuses; getString
 * reads straight from the preferences. As a result, HostContext.context has to be set before
 * PrefsStore is first used.
 */
package app.hook;

import kotlin.Lazy;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsStore {

    // Constants for the control-flow guards below.
    private static int[] readGuards = {38723174, 91619615};
    private static int[] writeGuards = {71197410, 34471866};
    private static int[] prefsGuards = {16126925};
    /**
     * Six slices (0-12, 12-28, 28-31, 31-34, 34-37 and 37-40), each decoded with its own key,
     * supply the labels passed to the null checks below.
     */
    private static short[] encoded = {3710, 3686, 3711, 3650, 3649, 3647, 3700, 3701, 3704, 3685, 3641, 3640, 9329, 9258, 9256, 9273, 9312, 9250, 9274, 9251, 9246, 9245, 9331, 9317, 9315, 9315, 9315, 9316, -12670, -12660, -12656, -15526, -15525, -15528, -20790, -20796, -20776, -23984, -23969, -23992};
    /**
     * Static initializers run in text order, so instance and prefsLazy are both set before the
     * static block calls getPrefs.
     */
    public static final PrefsStore instance = new PrefsStore();
    public static final Lazy prefsLazy = ActivityResolver.lazyValue(PrefsProvider.instance);
    /**
     * One editor shared by the whole process. Each put stages a value in it and applies it
     * straight away.
     */
    public static final SharedPreferences.Editor editor;

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int j = 0; j < end - start; j++) {
            chars[j] = (char) (encoded[start + j] ^ key);
        }
        return new String(chars);
    }

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x565e009c;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    static {
        // Runs when PrefsStore is first loaded, so getPrefs, and through it PrefsProvider.invoke,
        // runs at that moment and not at the first read or write.
        SharedPreferences.Editor edit = instance.getPrefs().edit();
        Preconditions.checkNotNullExpressionValue(edit, decode(0, 12, 3601));
        editor = edit;
    }

    /**
     * Takes the value held by prefsLazy, checks that it is not null, and casts it to
     * SharedPreferences.
     */
    public final SharedPreferences getPrefs() {
        Object value = prefsLazy.getValue();
        Preconditions.checkNotNullExpressionValue(value, decode(12, 28, 9293));
        int i = prefsGuards[0];
        if (i >= 0) {
            do {
            } while (i % (0x329b4f5 ^ i) <= 0);
        }
        return (SharedPreferences) value;
    }

    /**
     * Both arguments must be non-null. The default is returned when the key is absent or its
     * stored string is null. A key that holds another type makes SharedPreferences throw
     * ClassCastException.
     */
    public final String getString(String key, String defaultValue) {
        String value;
        Preconditions.checkNotNullParameter(key, decode(28, 31, -12567));
        int i = readGuards[0];
        if (i >= 0) {
            do {
            } while ((i & (0x52a2fc3 ^ i)) <= 0);
        }
        Preconditions.checkNotNullParameter(defaultValue, decode(31, 34, -15554));
        i = readGuards[1];
        if (i >= 0) {
            int remainder;
            do {
                remainder = i % (0x353863a ^ i);
                i = 91619615;
            } while (remainder != 91619615);
        }
        value = getPrefs().getString(key, defaultValue);
        return value == null ? defaultValue : value;
    }

    /**
     * The runtime type of value picks the editor call. For example, put("n", 3) boxes to Integer
     * and goes to putInt. Other types, such as Double, are skipped, but apply still runs.
     */
    public final void put(String key, Object value) {
        Preconditions.checkNotNullParameter(key, decode(34, 37, -20831));
        int i = writeGuards[0];
        if (i >= 0 && i % (0xaf49a2 ^ i) == 71197410) {
        }
        Preconditions.checkNotNullParameter(value, decode(37, 40, -24015));
        i = writeGuards[1];
        if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Set) {
            // putStringSet expects a Set of Strings; the raw cast does not check the elements.
            editor.putStringSet(key, (Set) value);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background. Because the editor is shared, anything else staged in it is applied too.
        editor.apply();
    }
}
