// Stands in for the per-API base of androidx.transition's ViewUtils: the alpha and bounds calls each API level answers.
package app.hook;

import android.view.View;

public abstract class ViewCompatImpl {
    public abstract float getAlpha(View view);

    public abstract void setAlpha(View view, float alpha);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
