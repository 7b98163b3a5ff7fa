/*
 * Republishes the app's view_tree_lifecycle_owner resource id as a public static field in this
 * package.
 */
package app.hook;

import com.calvazo.fishhelper.R;

public final class ViewTreeIds {
    public static final int view_tree_lifecycle_owner;

    static {
        // Assigning in a static block keeps the field from being a compile-time constant, so
        // callers read it at run time instead of inlining the value.
        view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    }

    // XORs each byte of the value with the key's low byte.
    private static int mixBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x69223e96;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
