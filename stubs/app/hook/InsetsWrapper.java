// Stands in for androidx.core's WindowInsetsCompat over the framework's WindowInsets (system window insets under shorter names).
package app.hook;

import android.view.WindowInsets;

public class InsetsWrapper {
    public final WindowInsets insets;

    public InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public InsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        return new InsetsWrapper(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
