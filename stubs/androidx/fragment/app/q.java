// Stands in for androidx.fragment's FragmentManager (R8 name q): its parent fragment, host and lifecycle callbacks dispatcher.
package androidx.fragment.app;

import app.hook.ActivityHost;
import app.hook.FragmentLifecycleDispatcher;

public class q {
    // mParent
    public k ۥ۠ۤ;
    // mHost
    public ActivityHost<?> ۥ۠ۢ;
    // mLifecycleCallbacksDispatcher
    public final FragmentLifecycleDispatcher ۥ۠۟ = new FragmentLifecycleDispatcher(this);

    // One of the dispatch calls FragmentController hands on (which one is not known); nothing to do here.
    public void reload() {
    }
}
