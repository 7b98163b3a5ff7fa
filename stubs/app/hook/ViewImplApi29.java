// Stands in for androidx.transition's ViewUtilsApi29: the framework's transition alpha and setLeftTopRightBottom.
package app.hook;

import android.view.View;

public class ViewImplApi29 extends ViewCompatImpl {
    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
