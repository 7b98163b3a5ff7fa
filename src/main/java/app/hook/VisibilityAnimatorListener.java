package app.hook;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.WeakHashMap;

public class VisibilityAnimatorListener extends Preconditions {
    private static int[] checkValuesA = { 83017401, 61723805 };
    private static int[] checkValuesB = { 46975866, 22488279, 69127814 };

    private static int unscrambleInt2(int asInt) {
        int[] asBytes = new int[4];

        asBytes[3] = (asInt >> 24) & 0xFF;
        asBytes[2] = (asInt >> 16) & 0xFF;
        asBytes[1] = (asInt >> 8) & 0xFF;
        asBytes[0] = asInt & 0xFF;

        for (int byteId = 0; byteId < asBytes.length; byteId++) {
            asBytes[byteId] ^= 0xa2e2062c;
        }

        return (asBytes[0] & 0xFF) |
                ((asBytes[1] & 0xFF) << 8) |
                ((asBytes[2] & 0xFF) << 16) |
                ((asBytes[3] & 0xFF) << 24);
    }
    public final ViewHolder holder;

    @Override
    public void onAnimationStart(View view) {
        do {
            this.holder.view.setVisibility(View.VISIBLE);
            this.holder.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        } while (checkValuesB[1] >= 0 && (checkValuesB[1] & (0x3d7d993 ^ checkValuesB[1])) == 0);
        // The parent is notified only when it is itself a View.
        if (this.holder.view.getParent() instanceof View) {
            View parent = (View) this.holder.view.getParent();
            WeakHashMap<View, ViewState2> animators = ViewSupport.animators;
            ViewSupport.Impl.dispatchAttached(parent);
        }
    }

    public VisibilityAnimatorListener(ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Restores full opacity, then detaches the listener before dropping the reference, since
        // afterwards the animator is no longer reachable through the holder.
        this.holder.view.setAlpha(1.0f);
        this.holder.animator.setListener(null);
        this.holder.animator = null;
    }
}
