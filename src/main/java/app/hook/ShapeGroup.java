/*
 * A shadow operation that groups child ShapePath.ShadowOperation entries under one Matrix. draw
 * renders every child, in list order, with that shared matrix.
 */
package app.hook;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class ShapeGroup extends ShapePath.ShadowOperation {

    // Constant for the control-flow guard in draw.
    private static int[] guards = {1669550};
    /**
     * Each element must be a ShapePath.ShadowOperation; otherwise the cast in the draw loop fails.
     */
    public final List operations;
    /**
     * Passed to every child in place of the matrix given to draw.
     */
    public final Matrix transform;

    /**
     * Stores the list and matrix by reference, so changes the caller makes to them later show up
     * in the next draw.
     */
    public ShapeGroup(ShapePath shapePath, List list, Matrix matrix) {
        super();
        this.operations = list;
        this.transform = matrix;
    }

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x9e1946ca;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    /**
     * The matrix parameter is ignored. Each child gets transform together with the same renderer,
     * elevation and canvas. An empty list draws nothing.
     */
    @Override
    public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
        for (ShapePath.ShadowOperation operation : (List<ShapePath.ShadowOperation>) this.operations) {
            operation.draw(this.transform, shadowRenderer, shadowElevation, canvas);
            int guard = guards[0];
            if (guard >= 0) {
                int remainder;
                do {
                    remainder = guard % (0x220e75b ^ guard);
                    guard = 1669550;
                } while (remainder != 1669550);
            }
        }
    }
}
