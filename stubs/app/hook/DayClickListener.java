// Stands in for the click listener of Material's YearGridAdapter: moves the calendar to the same month of the year, back in day mode.
package app.hook;

import android.view.View;

import com.google.android.material.datepicker.c_2;

public class DayClickListener implements View.OnClickListener {
    public final YearAdapter adapter;
    public final int year;

    public DayClickListener(YearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        c_2<?> calendar = adapter.materialCalendar;
        calendar.current = calendar.ۥۣۤ.clamp(CalendarMonth.of(year, calendar.current.month));
        calendar.ۥۥۤ(1);
    }
}
