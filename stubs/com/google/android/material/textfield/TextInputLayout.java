// Stands in for Material's TextInputLayout: only the end icon visibility that the end icon listeners set.
package com.google.android.material.textfield;

public class TextInputLayout {

    // No end icon is drawn here.
    public void setEndIconVisible(boolean visible) {
    }
}
