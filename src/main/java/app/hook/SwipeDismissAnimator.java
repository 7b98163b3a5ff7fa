/*
 * TouchFilter that checks whether the wrapped SwipeDismissBehavior allows a view to be
 * swipe-dismissed. If it does, dispatch shifts the view sideways by one full width, makes it fully
 * transparent and returns true; if not, it returns false and leaves the view unchanged. The
 * direction of the shift comes from the behavior's swipeDirection combined with the view's layout
 * direction.
 */
package app.hook;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

public class SwipeDismissAnimator implements TouchFilter {

    public final SwipeDismissBehavior behavior;
    private static int[] seeds = new int[]{27329638, 54714105, 16855399};

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xff;
        bytes[2] = (n >> 16) & 0xff;
        bytes[1] = (n >> 8) & 0xff;
        bytes[0] = n & 0xff;
        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] = bytes[index] ^ 0xf421c7ea;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public boolean dispatch(View view, Base base) {
        while (true) {
            // Returns false before touching the view, so a refused dismissal leaves position and
            // alpha unchanged.
            if (!this.behavior.canSwipeDismissView(view)) {
                return false;
            }
            WeakHashMap<View, ViewState2> map = ViewSupport.animators;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = ViewSupport.LayoutApi.getLayoutDirection(view) == 1;
            int swipeDirection = this.behavior.swipeDirection;
            // Slide out towards the start edge when the direction points that way.
            boolean outgoingEdge = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            // Example: with a width of 300, direction 1 in LTR gives -300 and moves the view fully
            // off the left edge, while direction 0 in LTR gives +300. Any other direction value
            // also gives a positive offset.
            int width = view.getWidth();
            if (outgoingEdge) {
                width = -width;
            }
            // offsetLeftAndRight adds to the current position rather than setting it, so a second
            // dispatch would move the view a further width.
            view.offsetLeftAndRight(width);
            int seed0 = seeds[0];
            if (seed0 >= 0 && seed0 % (0x5d452cb ^ seed0) == 0) {
                continue;
            }
            // Alpha 0 hides the view while it stays laid out in its parent.
            view.setAlpha(0.0f);
            int seed1 = seeds[1];
            if (seed1 >= 0 && seed1 % (0x7989c9 ^ seed1) == 493513) {}
            Objects.requireNonNull(this.behavior);
            int seed2 = seeds[2];
            if (seed2 < 0 || seed2 % (0x35aec02 ^ seed2) != 0) {
                break;
            }
        }
        return true;
    }

    public SwipeDismissAnimator(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
