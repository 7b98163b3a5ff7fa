// Stand-in for AppCenter's Channel interface (channel) with its Listener.
package app.hook;

public interface ClientConfig {

    interface Listener {
        // AppCenter's onGloballyEnabled.
        void onComplete(boolean enabled);
    }
}
