// Stands in for androidx.fragment's FragmentManager: its parent fragment, host and lifecycle callbacks dispatcher.
package androidx.fragment.app;

import app.hook.ActivityHost;
import app.hook.FragmentLifecycleDispatcher;

public class FragmentManager {
    public Fragment mParent;
    public ActivityHost<?> mHost;
    public final FragmentLifecycleDispatcher mLifecycleCallbacksDispatcher = new FragmentLifecycleDispatcher(this);

    // One of the dispatch calls FragmentController hands on (which one is not known); nothing to do here.
    public void reload() {
    }
}
