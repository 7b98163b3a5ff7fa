// Stands in for Material's R.attr table: the theme attributes ElevationOverlayConfig reads.
package app.hook;

import com.calvazo.fishhelper.R;

public final class Attr {
    public static final int colorSurface = R.attr.colorSurface;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
}
