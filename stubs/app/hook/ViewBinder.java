// Stands in for appcompat's ThemeUtils.checkAppCompatTheme; no AppCompat theme is required here, so nothing is checked.
package app.hook;

import android.content.Context;
import android.view.View;

public class ViewBinder {
    public static void bind(View view, Context context) {
    }
}
