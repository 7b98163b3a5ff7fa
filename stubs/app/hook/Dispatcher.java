// Stand-in for AppCenter's ApplicationLifecycleListener; nothing in the module calls its callbacks.
package app.hook;

public class Dispatcher {

    // AppCenter's ApplicationLifecycleCallbacks.
    public interface Callback {
    }
}
