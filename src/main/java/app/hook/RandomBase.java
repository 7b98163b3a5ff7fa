package app.hook;

import java.util.Random;

public abstract class RandomBase extends RandomSource {

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the mask's low byte 0x88 survives the & 255.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0x99aff88;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }

    public abstract Random getRandom();

    // Top i bits of a random int, or 0 when i is 0.
    @Override
    public int nextBits(int i) {
        // (-i) >> 31 is all ones for i in 1..32 and 0 for i = 0. At i = 0 the shift by 32 would
        // otherwise return the whole int. For example, nextBits(4) lies in 0..15.
        return ((-i) >> 31) & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
