package app.hook;

public class IntMixer {
    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the mask's low byte 0x3c survives the & 255, so xorMask(0) is 0x3c3c3c3c.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0xe0bc3a3c;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
