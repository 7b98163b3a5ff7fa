// Stands in for androidx.core's AutoScrollHelper: the base ListViewHelper extends (no scrolling of its own here).
package app.hook;

import android.view.View;

public class AutoScrollListener {
    public AutoScrollListener(View target) {
    }
}
