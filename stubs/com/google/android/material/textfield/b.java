// Stands in for Material's DropdownMenuEndIconDelegate under the minified name b, with the minified members the callers use.
package com.google.android.material.textfield;

import android.animation.ValueAnimator;
import android.widget.Checkable;

public class b {
    // dropdownPopupDirty
    public boolean ۥ۟ۥ;
    // dropdownPopupActivatedAt
    public long ۥ۟ۧ;
    // isEndIconChecked
    public boolean ۥ۟ۦ;
    // endIconView
    public Checkable ۥ۟۟;
    // fadeInAnim
    public ValueAnimator ۥ۠ۡ;

    // setEndIconChecked
    public static void ۥ۟ۢ(b delegate, boolean checked) {
        if (delegate.ۥ۟ۦ != checked) {
            delegate.ۥ۟ۦ = checked;
            delegate.ۥ۟۟.setChecked(checked);
        }
    }
}
