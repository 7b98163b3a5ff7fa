/*
 * Adds to StringDecoder only a private helper that masks the bytes of an int.
 */
package app.hook;

public class IntMaskHelper extends StringDecoder {

    /**
     * Splits i into four little-endian bytes and XORs each with the constant, keeping the low 8
     * bits. Only the low byte 0x7a has any effect, so an input of 0 returns 0x7a7a7a7a.
     */
    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0xbe76a27a;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }
}
