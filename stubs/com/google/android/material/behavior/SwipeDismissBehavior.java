// Stands in for Material's SwipeDismissBehavior: its swipe direction and the dismiss check (true by default, as in Material).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
