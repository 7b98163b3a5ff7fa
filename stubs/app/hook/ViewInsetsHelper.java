// Stands in for androidx.core's ViewCompat.onApplyWindowInsets / dispatchApplyWindowInsets, handed on to the framework View.
package app.hook;

import android.view.View;

public class ViewInsetsHelper {
    // The view applies the insets itself; its own insets listener is not called.
    public static InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets) {
        return new InsetsWrapper(view.onApplyWindowInsets(insets.insets));
    }

    // The insets go to the view as the framework sends them: its listener if it has one.
    public static InsetsWrapper dispatchApplyWindowInsets(View view, InsetsWrapper insets) {
        return new InsetsWrapper(view.dispatchApplyWindowInsets(insets.insets));
    }
}
