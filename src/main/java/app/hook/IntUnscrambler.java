/*
 * Holds a private helper that splits an int into four bytes, XORs each byte with a constant, masks
 * it back to eight bits and reassembles the bytes in place.
 */
package app.hook;

public interface IntUnscrambler {
    private static int unscramble(int a) {
        int[] b = new int[4];
        b[3] = (a>>24) & 0xFF;
        b[2] = (a>>16) & 0xFF;
        b[1] = (a>>8) & 0xFF;
        b[0] = (a>>0) & 0xFF;
        for (int r=0;r<b.length;r++) {
            b[r] ^= 0x19fc5722;
        }
        return (b[0]&0xFF) | ((b[1]&0xFF)<<8) | ((b[2]&0xFF)<<16) | ((b[3]&0xFF)<<24);
    }
}
