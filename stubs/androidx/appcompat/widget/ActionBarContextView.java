// Stands in for appcompat's ActionBarContextView: the framework's own ActionBarContextView keeps the action mode's
// title, subtitle and custom view; plus the members the tree reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionBarContextView extends com.android.internal.widget.ActionBarContextView {
    public boolean mTitleOptional;
    public ActionMenuPresenter mActionMenuPresenter;

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        mTitleOptional = titleOptional;
    }
}
