// Stands in for androidx.recyclerview's RecyclerView: a vertical LinearLayout holding its adapter's rows, whatever its
// layout manager; exceptionLabel and the nested State, ViewHolder, Adapter, ItemDecoration,
// SmoothScroller and LayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Every row is made and bound at once. */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        // The row's place among the parent's rows.
        public int getViewLayoutPosition() {
            return -1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        // Drawn under the rows.
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    // Names this view in error messages.
    public String exceptionLabel() {
        return " " + super.toString();
    }

    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class SmoothScroller {
        public int mTargetPosition = -1;
    }

    public abstract static class LayoutManager {
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        // Nothing scrolls here.
        public void startSmoothScroll(SmoothScroller smoothScroller) {
        }
    }
}
