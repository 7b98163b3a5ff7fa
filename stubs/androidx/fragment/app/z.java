// Stands in for androidx.fragment's FragmentTransition (R8 name z): setViewVisibility.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class z {
    public static void ۥ۠۠(ArrayList<View> views, int visibility) {
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
