// Stands in for the click listener of Material's YearGridAdapter: moves the calendar to the same month of the year, back in day mode.
package app.hook;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class DayClickListener implements View.OnClickListener {
    public final YearAdapter adapter;
    public final int year;

    public DayClickListener(YearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        MaterialCalendar<?> calendar = adapter.materialCalendar;
        calendar.current = calendar.calendarConstraints.clamp(CalendarMonth.of(year, calendar.current.month));
        calendar.setSelector(1);
    }
}
