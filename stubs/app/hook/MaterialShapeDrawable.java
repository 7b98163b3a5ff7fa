// Stands in for Material's shape.MaterialShapeDrawable (the interpolation AppBarLayout's lift animator sets, its drawable state and updateShape).
package app.hook;

import android.graphics.drawable.Drawable;

public abstract class MaterialShapeDrawable extends Drawable {
    public float interpolation = 1f;
    public final State state = new State();

    public void setInterpolation(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            invalidateSelf();
        }
    }

    // Material recomputes the shape here; the stand-in only redraws.
    public void updateShape() {
        invalidateSelf();
    }

    // Material's MaterialShapeDrawableState: the fields the shape helpers read.
    public static class State {
        public float scale = 1f;
        public float parentElevation;
        public ElevationOverlayConfig elevationConfig;
    }
}
