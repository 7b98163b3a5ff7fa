/*
 * Interface holding only a private helper that XORs every byte of an int with 0xa8, the low byte
 * of its key.
 */
package app.hook;

public interface FontUtils {
    private static int decodeInt(int x) {
        int[] parts = new int[4];
        parts[3] = (x >> 24) & 0xFF;
        parts[2] = (x >> 16) & 0xFF;
        parts[1] = (x >> 8) & 0xFF;
        parts[0] = x & 0xFF;
        int key = 0xc071efa8;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= key;
        }
        return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
    }
}
