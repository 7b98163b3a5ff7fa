package app.hook;

/**
 * Starts every decoded string from this class's own encodedChars table.
 */
public class StringConstants extends BaseStringHolder {
    private static short[] encodedChars = {-16969, -16965, -16967, -16967, -16965, -16966, -17017, -16969, -16964, -16975, -16967, -16971, -17007, -16990, -16975, -16966, -16992};

    /**
     * Decodes encodedChars[start, end) by XOR with key; only the low 16 bits of key matter, and
     * start == end gives an empty string.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedChars[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Keeps byte order and XORs each byte with 0x0b, so 0 maps to 0x0b0b0b0b.
     */
    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0x497e160b;
        }

        return ((bytes[1] & 0xFF) << 8) | ((bytes[0] & 0xFF) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24));
    }

    @Override
    public String getType() {
        return decodeString(0, 17, -16940);
    }
}
