/*
 * Declares a generic interface over three argument types and a result type. Its only member is a
 * private static helper that XORs each byte of an int with one constant.
 */
package app.hook;

public interface TriFunction<P1, P2, P3, R> {
    private static int decodeInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xff;
        bytes[2] = (encoded >> 16) & 0xff;
        bytes[1] = (encoded >> 8) & 0xff;
        bytes[0] = encoded & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x5d1ea68d;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }
}
