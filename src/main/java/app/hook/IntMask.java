/*
 * Splits an int into four bytes, XORs each with one constant and repacks them, so only the
 * constant's lowest byte changes the result.
 */
package app.hook;

public final class IntMask {

    private static int maskInt(int key) {
        int[] keyArr = {(key) & 0xff, (key >> 8) & 0xff, (key >> 16) & 0xff, (key >> 24) & 0xff};

        for (int i = 0; i < keyArr.length; i++) {

            keyArr[i] = keyArr[i] ^ 0x91c03e79;

        }

        return (keyArr[0] & 0xff) | (keyArr[1] & 0xff) << 8 | (keyArr[2] & 0xff) << 16 | (keyArr[3] & 0xff) << 24;
    }

}
