/*
 * Handles a dialog button press by either doing nothing or ending the process, chosen by the int
 * code fixed at construction. Four shared instances cover codes 0 to 3. DISMISS (1) returns, and
 * every other code calls System.exit(0), including values outside 0 to 3 that reach the default
 * branch. Before the switch, onClick rebuilds a message from the static encodedChars table through
 * decodeChars, so that work runs on every press.
 */
package app.hook;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Each exit branch reads one entry: index 1 for code 0, index 0 for code 2, and index 2 for
     * the default branch.
     */
    private static int[] codes = {23660578, 58438799, 69054377};
    /**
     * Holds exactly 88 entries, which is the whole range that decodeChars(0, 88, ...) reads in
     * onClick; a shorter table would make that call throw ArrayIndexOutOfBoundsException.
     */
    private static short[] encodedChars = {-29645, -29649, -29636, -29636, -29643, -29636, -29619, -29644, -29652, -29675, -29656,
            -29671, -29638, -29691, -29641, -29641, -29636, -29652, -29619, -29666, -29640, -29633, -29623, -29672,
            -29636, -29633, -29657, -29638, -29633, -29691, -29686, -29668, -29633, -29652, -29652, -29636, -29643,
            -29633, -29691, -29672, -29649, -29675, -29623, -29665, -29636, -29652, -29652, -29636, -29655, -29633,
            -29674, -29649, -29656, -29675, -29640, -29644, -29636, -29640, -29670, -29665, -29640, -29633, -29686,
            -29636, -29634, -29670, -29640, -29639, -29639, -29653, -29648, -29666, -29633, -29619, -29656, -29640,
            -29640, -29652, -29674, -29638, -29649, -29676, -29648, -29679, -29641, -29656, -29660, -29632};
    public static final ExitDialogClickListener EXIT_A = new ExitDialogClickListener(0);
    public static final ExitDialogClickListener DISMISS = new ExitDialogClickListener(1);
    public static final ExitDialogClickListener EXIT_B = new ExitDialogClickListener(2);
    public static final ExitDialogClickListener EXIT_C = new ExitDialogClickListener(3);
    /**
     * Public and final, so it is set once by the constructor and an instance keeps one behavior
     * for its whole life; the switch in onClick branches on it.
     */
    public final int code;

    // Unused helper: XORs each byte of the value with the low byte of a fixed key.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xbe56459c;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public ExitDialogClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = code;
        // This is decoded before the switch, so even DISMISS pays for building the 88-character
        // string.
        String message = decodeChars(0, 88, -29571);
        switch (mode) {
            case 0:
                {
                    int state = Config.state;
                    System.exit(0);
                    int guard = codes[1];
                    if (guard >= 0) {
                        int next;
                        do {
                            next = guard & (0x2fd149f ^ guard);
                            guard = 16949248;
                        } while (next != 16949248);
                    }
                    throw new RuntimeException(StringDecoder.decode(message));
                }
            case 1:
                {
                    int state = Config.state;
                    return;
                }
            case 2:
                {
                    System.exit(0);
                    int guard = codes[0];
                    if (guard >= 0) {
                        while ((guard & (0x2742698 ^ guard)) <= 0) {}
                    }
                    throw new RuntimeException(StringDecoder.decode(message));
                }
            default:
                {
                    System.exit(0);
                    int guard = codes[2];
                    if (guard >= 0) {
                        while (guard % (0x454a1fe ^ guard) <= 0) {}
                    }
                    throw new RuntimeException(StringDecoder.decode(message));
                }
        }
    }

    // Decodes encodedChars[start..end) by XOR with the given key.
    private static String decodeChars(int start, int end, int key) {
        // The array is sized end - start, so a start greater than end throws
        // NegativeArraySizeException and a start equal to end yields an empty string.
        char[] chars = new char[end - start];
        int index = 0;

        while (true) {
            int length = end - start;
            if (index >= length) {
                return new String(chars);
            }

            // Casting the short to char keeps its 16 bits as an unsigned value, and (char) key
            // keeps only the key's low 16 bits; for example, key -1 gives mask 0xFFFF, which
            // inverts every bit of each char.
            char encoded = (char) encodedChars[start + index];
            char mask = (char) key;
            chars[index] = (char) (encoded ^ mask);
            ++index;
        }
    }
}
