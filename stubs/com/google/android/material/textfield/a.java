// Stands in for Material's EndIconDelegate under its minified name a: the text field layout it serves.
package com.google.android.material.textfield;

public class a {
    public TextInputLayout ۥ;
}
