// Stands in for Material's datepicker MaterialCalendar (selector 1 = day, 2 = year).
package com.google.android.material.datepicker;

import android.view.View;

import app.hook.BaseSelectionFragment;
import app.hook.CalendarMonth;
import app.hook.Styles;

public class MaterialCalendar<S> extends BaseSelectionFragment<S> {
    public int calendarSelector;
    public View dayFrame;
    public CalendarConstraints calendarConstraints;
    public Styles calendarStyle;
    public DateSelector<S> dateSelector;
    public CalendarMonth current;

    public void setSelector(int selector) {
        calendarSelector = selector;
        if (dayFrame != null) {
            dayFrame.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
