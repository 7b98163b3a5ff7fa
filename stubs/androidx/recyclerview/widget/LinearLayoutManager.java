// Stands in for androidx.recyclerview's LinearLayoutManager: made with an orientation and a reverse flag, which no
// list here reads.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
