// Stands in for androidx.core's AccessibilityViewCommand (perform(View, CommandArguments)).
package app.hook;

import android.view.View;

public interface TouchFilter {

    boolean dispatch(View view, Base arguments);
}
