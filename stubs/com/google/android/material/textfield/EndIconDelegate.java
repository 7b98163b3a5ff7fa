// Stands in for Material's EndIconDelegate: the text field layout it serves.
package com.google.android.material.textfield;

public class EndIconDelegate {
    public TextInputLayout textInputLayout;
}
