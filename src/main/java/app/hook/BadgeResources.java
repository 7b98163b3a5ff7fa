/*
 * Holds a badge plural resource id copied from R at class initialization, plus a private byte-wise
 * integer mixer.
 */
package app.hook;

import com.calvazo.fishhelper.R;

public final class BadgeResources {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = R.plurals.mtrl_badge_content_description;
    }

    /**
     * The 0xff masks keep only the key's low byte, so each byte is XORed with 0x04: 0x01020304
     * becomes 0x05060700.
     */
    private static int scrambleCode(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        // XORs each of the 4 bytes with key 0xf0346c04
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xf0346c04;
        }

        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }
}
