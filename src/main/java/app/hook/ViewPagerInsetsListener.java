/*
 * Handles window insets for a ViewPager. The insets are first applied to the pager itself, then
 * the result goes to every child page. The parent gets back, for each side, the smallest of the
 * pager's remaining inset and what each child returned. The insets Rect is a field reused on every
 * call rather than allocated each time.
 */
package app.hook;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerInsetsListener implements NodeInfoCallback {
    public final ViewPager pager;
    public final Rect insets;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    private static int salts = 0xaf3d8822;

    @Override
    public InsetsWrapper applyInsets(View view, InsetsWrapper source) {
        InsetsWrapper original = source;
        // The pager applies the insets to itself first; if that consumes them, the children never
        // receive them.
        source = ViewInsetsHelper.applyWindowInsets(view, original);
 
        if (source.isConsumed()) {
            return source;
        }

        // Seeded with the source insets, so a pager with no children passes them through
        // unchanged. The Rect is reused across calls, so applyInsets must not run re-entrantly.
        insets.left = source.getLeft();
        insets.top = source.getTop();
        insets.right = source.getRight();
        insets.bottom = source.getBottom();

        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            // Every child receives the same source insets, not what an earlier child left, and min
            // does not depend on order, so the order of children does not change the result.
            InsetsWrapper childInsets = ViewInsetsHelper.dispatchApplyWindowInsets(pager.getChildAt(i), source);
            // For example, a source top of 48 with children returning 48 and 0 leaves a top of 0.
            insets.left = Math.min(childInsets.getLeft(), insets.left);
            insets.top = Math.min(childInsets.getTop(), insets.top);
            insets.right = Math.min(childInsets.getRight(), insets.right);
            insets.bottom = Math.min(childInsets.getBottom(), insets.bottom);
        }

        // Builds the result on the pager-applied insets, changing only the four side values.
        return source.replaceInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
    private static int unmaskSalt(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
