// Stands in for Material's R.layout table: the layout YearAdapter inflates.
package app.hook;

import com.calvazo.fishhelper.R;

public final class MaterialLayoutIds {
    public static final int mtrl_calendar_year = R.layout.mtrl_calendar_year;
}
