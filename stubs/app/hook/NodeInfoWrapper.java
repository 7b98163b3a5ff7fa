// Stands in for androidx.core's AccessibilityNodeInfoCompat: a wrapper around the framework node info.
package app.hook;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setContentDescription(CharSequence contentDescription) {
        nodeInfo.setContentDescription(contentDescription);
    }
}
