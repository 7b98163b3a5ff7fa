/*
 * Binds one list item per year in the calendar's allowed range, mapping adapter position p to the
 * constraint start year plus p, and back again through yearToPosition. Each bound item gets its
 * label, an accessibility description from a string resource, a style chosen from the calendar's
 * styles, and a DayClickListener for that year. The item count comes from
 * calendarConstraints.yearSpan.
 */
package app.hook;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

/**
 * This class is an adapter for the {@link RecyclerView} holding a grid of years.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
  public static class YearViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public YearViewHolder(TextView itemView) {
      super(itemView);
      this.textView = itemView;
    }
  }

  public final com.google.android.material.datepicker.MaterialCalendar<?> materialCalendar;

  /**
   * Constructor sets the calendar this instance relates to
   */
  public YearAdapter(com.google.android.material.datepicker.MaterialCalendar<?> materialCalendar) {
    this.materialCalendar = materialCalendar;
  }

  @Override
  public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The layout's root must be a TextView or the cast fails; attachToRoot is false because the
    // RecyclerView attaches the view itself.
    TextView textView =
        (TextView)
            LayoutInflater.from(parent.getContext())
                .inflate(MaterialLayoutIds.mtrl_calendar_year, parent, false);
    return new YearViewHolder(textView);
  }

  @Override
  public void onBindViewHolder(YearViewHolder holder, int position) {
    // ======== Set the year =========
    int year = materialCalendar.calendarConstraints.start.year + position;

    String navigateToYearFormat = holder.textView.getContext().getString(MaterialStringIds.mtrl_picker_navigate_to_year_description);
    // Formats the year with the default locale, so the digits follow the device settings.
    holder.textView.setText(String.format(Locale.getDefault(), decode(0, 2, -24081), year));
    holder.textView.setContentDescription(String.format(navigateToYearFormat, year));

    // ======== Apply styles ========
    Styles styles = materialCalendar.calendarStyle;

    // The same Calendar first supplies the year compared for todayYearStyle and only then is
    // reused for each selected day; doing that comparison after the loop would compare against the
    // last selected day instead.
    Calendar calendar = TimeUtils.startCalendar();

    Style style =
        calendar.get(Calendar.YEAR) == year
            ? styles.todayYearStyle
            : styles.yearStyle;

    for (long selectedDay : materialCalendar.dateSelector.getSelectedDays()) {
      calendar.setTimeInMillis(selectedDay);

      // Any selected day in this year switches to selectedYearStyle, which overrides the today
      // style; the loop does not stop at the first match.
      if (calendar.get(Calendar.YEAR) == year) {
        style =
            styles.selectedYearStyle;
      }
    }

    style.apply(holder.textView);

    // ======= Set the action ========
    holder.textView.setOnClickListener(new DayClickListener(this, year));
  }

  @Override
  public int getItemCount() {
    return materialCalendar.calendarConstraints.yearSpan;
  }

  /**
   * Gets the position the given {@code year} should appear in (within a {@link RecyclerView}).
   */
  public int yearToPosition(int year) {
    // There is no range check: a year before the start gives a negative position, and one past the
    // span gives a position at or beyond getItemCount. Example: with start year S, year S+4 maps
    // to position 4.
    return year - materialCalendar.calendarConstraints.start.year;
  }
  private static int[] yearSeeds = {10804676,21604383,92187484,72980323,99539983,};
  private static short[] scrambled = {-24118, -24181,};
  private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x9f93742a;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
  private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)(scrambled[i + start] ^ key);
        }
        return new String(chars);
    }
}
