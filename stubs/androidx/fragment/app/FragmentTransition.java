// Stands in for androidx.fragment's FragmentTransition: setViewVisibility.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class FragmentTransition {
    public static void setViewVisibility(ArrayList<View> views, int visibility) {
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
