package app.hook;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Passes every frame's animated value straight to the interpolation target.
 */
public class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private static int[] checkValues = {50972433};

    private static int unscrambleInt(int asInt) {
        int[] asBytes = new int[4];

        asBytes[3] = (asInt >> 24) & 0xFF;
        asBytes[2] = (asInt >> 16) & 0xFF;
        asBytes[1] = (asInt >> 8) & 0xFF;
        asBytes[0] = asInt & 0xFF;

        for (int byteId = 0; byteId < asBytes.length; byteId++) {
            asBytes[byteId] ^= 0x2a1b2697;
        }

        return (asBytes[0] & 0xFF) |
                ((asBytes[1] & 0xFF) << 8) |
                ((asBytes[2] & 0xFF) << 16) |
                ((asBytes[3] & 0xFF) << 24);
    }
    public final MaterialShapeDrawable shapeDrawable;

    /**
     * appBarLayout is accepted but not kept; only the target is stored.
     */
    public OffsetUpdateListener(AppBarLayout appBarLayout, MaterialShapeDrawable interpolationTarget) {
        this.shapeDrawable = interpolationTarget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, as from ValueAnimator.ofFloat, or this cast
        // throws ClassCastException.
        this.shapeDrawable.setInterpolation((Float) valueAnimator.getAnimatedValue());
    }
}
