// Stands in for Material's DropdownMenuEndIconDelegate, with the members the callers use.
package com.google.android.material.textfield;

import android.animation.ValueAnimator;
import android.widget.Checkable;

public class DropdownMenuEndIconDelegate {
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt;
    public boolean isEndIconChecked;
    public Checkable endIconView;
    public ValueAnimator fadeInAnim;

    public static void setEndIconChecked(DropdownMenuEndIconDelegate delegate, boolean checked) {
        if (delegate.isEndIconChecked != checked) {
            delegate.isEndIconChecked = checked;
            delegate.endIconView.setChecked(checked);
        }
    }
}
