/*
 * Provides a shared INSTANCE whose only behavior is toString, which returns a fixed 11-character
 * string. The string is rebuilt from encodedChars on every call. decodeString XORs each stored
 * short in the chosen range with the key and casts it to char.
 */
package app.hook;

public final class Placeholder {

    private static short[] encodedChars = {22837, 22833, 22826, 22834, 22839, 22832, 22896, 22795, 22832, 22839, 22826};
    public static final Placeholder INSTANCE = new Placeholder();

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x5d48dac4;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }

    /**
     * The result has len - offset characters; toString passes 0 and 11, which covers the whole
     * table, so a change to the table's size requires a matching change to that call.
     */
    private static String decodeString(int offset, int len, int key) {
        char[] chars = new char[len - offset];
        for (int i = 0; i < len - offset; i++) {
            chars[i] = ((char) (encodedChars[i + offset] ^ key));
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return (decodeString(0, 11, 22878));
    }
}
