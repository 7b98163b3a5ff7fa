// Stands in for Material's ShapePath (with its ShadowCompatOperation base); the path bodies record nothing.
package app.hook;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class ShapePath {

    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
    }

    public void lineTo(float x, float y) {
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    }

    public abstract static class ShadowOperation {

        public abstract void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
