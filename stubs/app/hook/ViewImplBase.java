// Stands in for androidx.transition's ViewUtilsBase: the view's alpha and its four bounds setters.
package app.hook;

import android.view.View;

public class ViewImplBase extends ViewCompatImpl {
    @Override
    public float getAlpha(View view) {
        return view.getAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
