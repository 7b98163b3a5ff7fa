/*
 * Resources subclass whose protected constructor passes null to the superclass constructor;
 * DEFAULT_ID is fixed at 0. Its private helper XORs each byte of an int with 0x28.
 */
package app.hook;

import android.content.res.Resources;

public class NullResources extends Resources {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    private static int decodeInt(int x) {
        int[] parts = new int[4];
        parts[3] = (x >> 24) & 0xFF;
        parts[2] = (x >> 16) & 0xFF;
        parts[1] = (x >> 8) & 0xFF;
        parts[0] = x & 0xFF;
        int key = 0xc5463128;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= key;
        }
        return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
    }

    protected NullResources() {
        super(null);
    }
}
