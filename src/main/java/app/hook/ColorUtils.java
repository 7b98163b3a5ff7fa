package app.hook;

import android.graphics.Color;

public final class ColorUtils {

    private static short[] encoded = {-16444, -16439, -16427, -16435, -16444, -16507, -16440, -16432, -16426, -16431,
            -16507, -16441, -16448, -16507, -16441, -16448, -16431, -16430, -16448, -16448, -16437, -16507, -16491,
            -16507, -16444, -16437, -16447, -16507, -16489, -16496, -16496, -16501};

    static {
        new ThreadLocal<>();
    }

    /**
     * Composites the first color over the second one.
     */
    public static int blend(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Source-over alpha: 255 - (255 - foregroundAlpha)(255 - backgroundAlpha) / 255. Example:
        // both 128 gives 255 - 16129 / 255 = 255 - 63 = 192.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha,
                          blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                          blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                          blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    // Decodes the characters between start and end of the encoded table with the given key.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * A utility function to blend two color channels using their relative alpha values.
     */
    public static int blendChannel(int foregroundChannel, int foregroundAlpha,
                                   int backgroundChannel, int backgroundAlpha, int alpha) {
        // A result alpha of zero is fully transparent. Returning 0 also avoids dividing by zero
        // below.
        if (alpha == 0) {
            return 0;
        }

        // At most 255 * 255 * 255, about 16.6 million, which fits in an int.
        final int foregroundPart = foregroundChannel * 255 * foregroundAlpha;
        final int backgroundPart = backgroundChannel * backgroundAlpha;
        return (foregroundPart + backgroundPart * (255 - foregroundAlpha))
                / (alpha * 255);
    }

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        // Alpha must be 0 to 255. A wider value would spill outside the top byte.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException(decode(0, 32, -16475));
        }
        // Keeps the RGB bits and replaces the top byte. Example: 0xFF112233 with alpha 0x80 gives
        // 0x80112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

}
