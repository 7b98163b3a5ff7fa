// Stands in for androidx.core's NestedScrollingParent3: the nested scroll call that also reports consumed distances.
package app.hook;

import android.view.View;

public interface NestedScrollParentExt extends NestedScrollParent {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                        int[] consumed);
}
