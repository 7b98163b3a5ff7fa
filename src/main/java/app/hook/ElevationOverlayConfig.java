/*
 * Reads a theme flag, two theme colours and the screen density from a Context once, at
 * construction; the final fields never follow later theme changes.
 */
package app.hook;

import android.content.Context;

public class ElevationOverlayConfig {
    private static int decodeInt(int flowKey) {
              int[] bytes = new int[4];
              bytes[3] = (flowKey >> 24) & 0xFF;
              bytes[2] = (flowKey >> 16) & 0xFF;
              bytes[1] = (flowKey >> 8) & 0xFF;
              bytes[0] = flowKey & 0xFF;
              // Only the constant's low byte, 0xC8, survives the final masks, so each byte is
              // XORed with 0xC8.
              for (int i = 0; 4 > i; i++) {
                        bytes[i] = bytes[i] ^ 0x13EB70C8;
              }
              return ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
    }
    public final boolean elevationEnabled;

    public final int elevationOverlayColor;

    public final int surfaceColor;

    public final float displayDensity;

    public ElevationOverlayConfig(Context context) {
        elevationEnabled = ThemeUtils.resolveBoolean(context, Attr.elevationOverlayEnabled, false);
        elevationOverlayColor = CollectionArrays.resolveColor(context, Attr.elevationOverlayColor, 0);
        surfaceColor = CollectionArrays.resolveColor(context, Attr.colorSurface, 0);
        // Density is the display scale factor, e.g. 2.0 on a 320 dpi screen, so a dp size times
        // density gives pixels.
        displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
