/*
 * Hides the end icon of the TextInputLayout reached through the given EndIconDelegate once an
 * animation finishes, serving as the tail step of a hide animation.
 */
package app.hook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens for the hiding of the end icon.
 */
public class EndIconHideListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.EndIconDelegate endIconDelegate;

    public EndIconHideListener(com.google.android.material.textfield.EndIconDelegate endIconDelegate) {
        this.endIconDelegate = endIconDelegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel as well, so a cancelled animation still
        // leaves the icon hidden.
        endIconDelegate.textInputLayout.setEndIconVisible(false);
    }
    private static int[] seeds = {75425521,};
    /**
     * Same byte-wise XOR scheme as the other classes; only the constant's low byte affects the
     * result.
     */
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x265bf416;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
}
