// Stand-in for AppCenter's AbstractChannelListener (channel): every callback does nothing.
package app.hook;

public abstract class BaseHandler implements ClientConfig.Listener {

    // AppCenter's onPreparingLog.
    public void onEvent(IdentityStore log, String groupName) {
    }

    @Override
    public void onComplete(boolean enabled) {
    }
}
