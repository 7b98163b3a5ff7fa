// Stands in for androidx.transition's ViewUtilsBase: the per-API alpha and bounds calls.
package app.hook;

import android.view.View;

public abstract class ViewCompatImpl {
    public abstract float getAlpha(View view);

    public abstract void setAlpha(View view, float alpha);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
