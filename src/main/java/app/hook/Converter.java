package app.hook;

public interface Converter<P1, R> {
    // Unused helper: XORs each byte of the value with the low byte of a fixed key.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            // Only the low byte 0xbf survives the masks below.
            bytes[i] ^= 0xe09ce0bf;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    /**
     * Maps one P1 input to one R result.
     */
    R convert(P1 input);
}
