// Stands in for Material's datepicker CalendarItemStyle; apply leaves the view as it is.
package app.hook;

import android.widget.TextView;

public class Style {

    public void apply(TextView item) {
    }
}
