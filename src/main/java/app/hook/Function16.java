package app.hook;

/**
 * Takes fifteen parameter types and a result type R; its private static method needs Java 9 or
 * later.
 */
public interface Function16<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, R> {
    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0xd11d56e5;
        }

        return ((bytes[3] & 0xFF) << 24) | (((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF) | ((bytes[2] & 0xFF) << 16));
    }
}
