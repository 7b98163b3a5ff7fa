/*
 * LinearLayoutManager whose smooth scrolls move at a fixed physical speed: each pixel takes 100 /
 * densityDpi milliseconds, so one inch of travel takes about 100 ms on any screen.
 */
package app.hook;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 440 dpi this is 100 / 440 ≈ 0.227 ms per pixel, so 1000 px scrolls in about
                // 227 ms.
                return 100.0f / ((float) displayMetrics.densityDpi);
            }
        };
        // The target position is set before startSmoothScroll, which needs it.
        linearSmoothScroller.mTargetPosition = position;
        startSmoothScroll(linearSmoothScroller);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }
}
