// Stands in for Material's datepicker CalendarConstraints: the first and last selectable month and the span of years.
package com.google.android.material.datepicker;

import app.hook.CalendarMonth;

public class CalendarConstraints {
    public CalendarMonth start;
    public CalendarMonth end;
    public int yearSpan;

    public CalendarMonth clamp(CalendarMonth month) {
        if (month.compareTo(start) < 0) {
            return start;
        }
        return month.compareTo(end) > 0 ? end : month;
    }
}
