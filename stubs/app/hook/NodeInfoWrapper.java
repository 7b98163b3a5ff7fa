// Stands in for androidx.core's AccessibilityNodeInfoCompat: a wrapper around the framework node info.
package app.hook;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public AccessibilityNodeInfo nodeInfo;

    public void setContentDescription(CharSequence contentDescription) {
        nodeInfo.setContentDescription(contentDescription);
    }
}
