/*
 * Abstract base that holds a mutable HashMap from string keys to arbitrary values, exposed as a
 * public final field. reset is an empty hook that subclasses can override.
 */
package app.hook;

import java.util.HashMap;
import java.util.Map;

public abstract class ValueStore {
    /**
     * The map reference is final but its contents are not. HashMap takes null keys and values and
     * has no synchronization.
     */
    public final Map<String, Object> values = new HashMap<>();

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the low byte 0xa5 of the mask survives, so each byte is XOR-ed with 0xa5. For
        // example, 0 becomes 0xa5a5a5a5.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0xb50fc6a5;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }

    /**
     * Does nothing here and leaves the values map untouched.
     */
    public void reset() {
    }
}
