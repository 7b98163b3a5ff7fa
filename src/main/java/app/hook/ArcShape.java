/*
 * Draws one rounded corner into a ShapePath: the path is first reset to the corner's start point,
 * and then a single arc is added from there.
 */
package app.hook;

public class ArcShape extends Preconditions {

    // Constant for the control-flow guard in buildCornerPath.
    private static int[] guards = {96630793};

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x89d57b9c;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    /**
     * The path starts at (0, radius * scale) and gets 180 and 180 - angle as its two angle
     * arguments. The arc then sweeps angle degrees from 180 inside a square of side 2 * radius *
     * scale. For example, radius 10, scale 1.5 and angle 90 start the path at (0, 15) and give the
     * arc a 30 by 30 box.
     */
    @Override
    public void buildCornerPath(ShapePath path, float angle, float scale, float radius) {
        path.reset(0.0f, radius * scale, 180.0f, 180.0f - angle);
        int i = guards[0];
        if (i >= 0) {
            do {
            } while (i % (0x4a735e0 ^ i) <= 0);
        }
        path.addArc(0.0f, 0.0f, radius * 2.0f * scale, radius * 2.0f * scale, 180.0f, angle);
    }
}
