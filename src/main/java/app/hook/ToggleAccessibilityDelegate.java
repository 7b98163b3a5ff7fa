/*
 * Supplies the accessibility description for a date picker's mode toggle. It first forwards the
 * call to the inherited delegate with the raw node (info.nodeInfo), then sets the content
 * description from a string resource looked up through the MaterialCalendar fragment. Which string
 * it uses depends on whether the calendar's dayFrame is visible at the moment the node info is
 * built.
 */
package app.hook;

import android.view.View;

public class ToggleAccessibilityDelegate extends AccessibilityDelegateBase {
    private static int[] pairKeys = {22637106, 46844745};
    /**
     * Read on every call, so the visibility check shows the calendar's state when node info is
     * built, not when this delegate was created.
     */
    public final com.google.android.material.datepicker.MaterialCalendar materialCalendar;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        int key;
        do {
            delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
            key = pairKeys[0];
        } while (key >= 0 && (key & (0x33503d4 ^ key)) == 0);
        androidx.fragment.app.Fragment calendar;
        int toggleLabelId;
        // While this view is visible the toggle is described as moving to year selection;
        // otherwise it is described as moving to day selection.
        if (this.materialCalendar.dayFrame.getVisibility() == View.VISIBLE) {
            calendar = this.materialCalendar;
            toggleLabelId = MaterialStringIds.mtrl_picker_toggle_to_year_selection;
        } else {
            calendar = this.materialCalendar;
            toggleLabelId = MaterialStringIds.mtrl_picker_toggle_to_day_selection;
        }
        // The description is set after the delegate call, as the last step here, so it replaces
        // any description written during that call.
        info.setContentDescription(calendar.getString(toggleLabelId));
        int key1 = pairKeys[1];
        if (key1 >= 0 && key1 % (0x5f43839 ^ key1) == 46844745) {
        }
    }

    public ToggleAccessibilityDelegate(com.google.android.material.datepicker.MaterialCalendar calendar) {
        this.materialCalendar = calendar;
    }

    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xff;
        bytes[2] = (value >> 16) & 0xff;
        bytes[1] = (value >> 8) & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xc546388a;
        }
        return (bytes[0] & 0xff)
                | (bytes[1] & 0xff) << 8
                | (bytes[2] & 0xff) << 16
                | (bytes[3] & 0xff) << 24;
    }
}
