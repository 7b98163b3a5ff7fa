/*
 * Gives subclasses a default onActivity that ignores the Activity it receives. It passes a string
 * to StringDecoder.decode and does not use the result. The string is rebuilt on each call by
 * decodeString from the encodedChars table using an XOR key. Whether the call repeats depends on
 * the static guards[0] value tested after it.
 */
package app.hook;

import android.app.Activity;

/**
 * 生命周期监听基类。
 */
public abstract class ActivityLifecycleBase implements ActivityListener {

    private static int[] guards = {5596269};
    private static short[] encodedChars = {-10524, -10543, -10551, -10514};

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x8d2f2cbf;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }

    /**
     * Builds a string of len - offset chars by XOR-ing each encodedChars entry from index offset
     * up to len with key and casting the result to char; offset must not exceed len, and len must
     * stay within the table's 4 entries.
     */
    private static String decodeString(int offset, int len, int key) {
        char[] chars = new char[len - offset];
        for (int i = 0; i < len - offset; i++) {
            chars[i] = ((char) (encodedChars[i + offset] ^ key));
        }
        return new String(chars);
    }

    @Override
    public void onActivity(Activity activity) {
        int guard;
        // The body always runs once; only the test on guards[0] in the while condition decides
        // whether it runs again.
        do {
            StringDecoder.decode(decodeString(0, 4, -10586));
            guard = guards[0];
        } while (guard >= 0 && (guard & (0x3e8edb5 ^ guard)) == 0);
    }
}
