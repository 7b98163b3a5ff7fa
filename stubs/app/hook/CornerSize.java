// Stands in for Material's com.google.android.material.shape.CornerSize.
package app.hook;

import android.graphics.RectF;

public interface CornerSize {

    float getCornerSize(RectF bounds);
}
