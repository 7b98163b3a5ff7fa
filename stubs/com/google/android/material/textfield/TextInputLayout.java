// Stands in for Material's TextInputLayout: only the end icon visibility that the end icon listeners set.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        super(context);
    }

    // No end icon is drawn here.
    public void setEndIconVisible(boolean visible) {
    }
}
