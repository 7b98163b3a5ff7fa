// Stands in for Material's AppBarLayout (used as a type only).
package com.google.android.material.appbar;

public class AppBarLayout {
}
