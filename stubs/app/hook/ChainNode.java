// Stand-in for AppCenter Analytics' AnalyticsTransmissionTarget: a target, its parent and its property configurator.
package app.hook;

public class ChainNode {
    public ChainNode next;
    public Object value;

    // AppCenter's isEnabled; the stand-in target is never switched off.
    public boolean isAttached() {
        return true;
    }
}
