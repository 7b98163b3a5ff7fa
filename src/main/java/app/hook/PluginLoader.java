/*
 * Picks the IntMixer implementation once, at class initialization: it tries to load a class named
 * by a decoded string and falls back to a plain IntMixer when that fails, then exposes an empty
 * sources array.
 */
package app.hook;

public class PluginLoader {
    private static short[] encodedChars = {7423, 7419, 7392, 7416, 7421, 7418, 7354, 7398, 7409, 7410, 7416, 7409, 7415, 7392, 7354, 7422, 7394, 7417, 7354, 7421, 7418, 7392, 7409, 7398, 7418, 7413, 7416, 7354, 7366, 7409, 7410, 7416, 7409, 7415, 7392, 7421, 7419, 7418, 7378, 7413, 7415, 7392, 7419, 7398, 7405, 7389, 7417, 7396, 7416};
    public static final IntMixer provider;
    public static final GenericSource[] sources;

    static {
        IntMixer runtimeProvider = null;
        try {
            // Only the four caught exceptions trigger the fallback; an exception thrown by the
            // loaded class's constructor propagates and fails class initialization.
            runtimeProvider = (IntMixer) Class.forName(decodeString(0, 49, 7316)).newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        if (runtimeProvider == null) {
            runtimeProvider = new IntMixer();
        }
        provider = runtimeProvider;
        sources = new GenericSource[0];
    }

    /**
     * Decodes encodedChars from start inclusive to end exclusive, XORing each with key; the static
     * block reads the whole 49-entry array.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The masks leave the key's low byte 0xb5 as the value XORed into each byte.
     */
    private static int mixBits(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        // XORs each of the 4 bytes with key 0x232d99b5
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x232d99b5;         // Bytes XOR key
        }

        // Reassemble resulting bytes into an integer
        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }
}
