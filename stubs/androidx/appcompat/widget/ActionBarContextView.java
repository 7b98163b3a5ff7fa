// Stands in for appcompat's ActionBarContextView: the framework's own ActionBarContextView keeps the action mode's
// title, subtitle and custom view; plus the minified members the tree reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionBarContextView extends com.android.internal.widget.ActionBarContextView {
    // mTitleOptional
    public boolean ۥ۠ۦ;
    // mActionMenuPresenter
    public a ۥ۟ۢ;

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        ۥ۠ۦ = titleOptional;
    }
}
