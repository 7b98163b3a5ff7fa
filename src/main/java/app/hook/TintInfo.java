/*
 * Plain holder with no behaviour: a tint color list and a PorterDuff mode, each paired with a
 * public boolean flag. Nothing in this class keeps a flag in step with its value.
 */
package app.hook;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    /**
     * Byte-wise XOR with the constant's low byte 0xA5, repacked in the same order, so 0 maps to
     * 0xA5A5A5A5.
     */
    private static int unmaskValue(int encoded)
    {
        int[] bytes = new int[4];
        bytes[0] = encoded & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[3] = (encoded >> 24) & 0xFF;
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] ^= 0x569346a5;
        }
        return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }
}
