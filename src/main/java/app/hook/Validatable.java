package app.hook;

public interface Validatable {
    boolean isEnabled();

    /**
     * Private interface methods need Java 9 or later; this one XORs each byte with 0x54, keeping
     * byte order.
     */
    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0x7a3cd154;
        }

        return ((bytes[1] & 0xFF) << 8) | ((bytes[0] & 0xFF) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24));
    }
}
