// Stands in for Material's datepicker MaterialCalendar under the minified name c_2 (selector 1 = day, 2 = year).
package com.google.android.material.datepicker;

import android.view.View;

import app.hook.BaseSelectionFragment;
import app.hook.CalendarMonth;
import app.hook.Styles;

public class c_2<S> extends BaseSelectionFragment<S> {
    // calendarSelector
    public int ۥۣۦ;
    // dayFrame
    public View ۥۤ۠;
    // calendarConstraints
    public CalendarConstraints ۥۣۤ;
    // calendarStyle
    public Styles ۥۣۧ;
    // dateSelector
    public DateSelector<S> ۥۣۣ;
    public CalendarMonth current;

    // setSelector
    public void ۥۥۤ(int selector) {
        ۥۣۦ = selector;
        if (ۥۤ۠ != null) {
            ۥۤ۠.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
