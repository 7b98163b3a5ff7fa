// Stands in for Material's datepicker CalendarStyle: the year item styles of the calendar.
package app.hook;

public class Styles {
    public Style todayYearStyle;
    public Style yearStyle;
    public Style selectedYearStyle;
}
