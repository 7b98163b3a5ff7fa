/*
 * Represents one calendar month as a Calendar whose day has been set to 1 and passed through
 * TimeUtils.truncateToDay, with its month, year, week length, month length and epoch millis copied
 * into final fields. The static builders of and fromMillis and the instance method addMonths all
 * build a calendar and hand it to the Calendar constructor, which derives those fields. Equality
 * and hashing use only month and year, while compareTo compares the calendars themselves.
 * Parcelling writes year then month, and CREATOR reads them back in that order through of. The
 * label is formatted on first request with a context and then cached in a mutable field.
 */
package app.hook;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    private static int[] upKeys = {78751804, 98797750};
    private static int[] dayKeys = {7405351};
    private static int[] yearKeys = {90009441, 74685862};
    private static int[] addKeys = {57581355};
    private static short[] encodedChars = {-22091, -22124, -22122, -22141, -22054, -22083, -22136, -22113, -22115, -22123, -22136, -22125, -22117, -22124, -22054, -22119, -22117, -22122, -22113, -22124, -22114, -22117, -22136, -22135, -22054, -22117, -22136, -22113, -22054, -22135, -22129, -22134, -22134, -22123, -22136, -22130, -22113, -22114, -22060};
    /**
     * Rebuilds an instance from a parcel by reading two ints, year first and then month, which
     * matches the order writeToParcel uses, and passing them to of, so the restored object gets a
     * freshly built calendar and a null label.
     */
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator() {
        @Override 
        public Object createFromParcel(Parcel source) {
            return CalendarMonth.of(source.readInt(), source.readInt());
        }

        @Override 
        public Object[] newArray(int size) {
            return new CalendarMonth[size];
        }

        private static int unmaskInt(int value) {
            int[] bytes = new int[4];
            bytes[3] = (value >> 24) & 0xff;
            bytes[2] = (value >> 16) & 0xff;
            bytes[1] = (value >> 8) & 0xff;
            bytes[0] = value & 0xff;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x87aaecad;
            }
            return (bytes[0] & 0xff) |
                    (bytes[1] & 0xff) << 8 |
                    (bytes[2] & 0xff) << 16 |
                    (bytes[3] & 0xff) << 24;
        }
    };
    /**
     * Stays null until getLabel first runs; after that it holds the formatted text, and later
     * calls return it without using the context they pass in.
     */
    public String label;
    public final Calendar calendar;
    public final int month;
    public final int year;
    public final int daysInWeek;
    public final int daysInMonth;
    public final long timeInMillis;

    public String getLabel(Context context) {
        if (this.label == null) {
            long millis = this.calendar.getTimeInMillis();
            // Before DateUtils formats the time, it is moved back by the default time zone's
            // offset at that same instant.
            this.label = DateUtils.formatDateTime(context, millis - TimeZone.getDefault().getOffset(millis), 36);
        }
        return this.label;
    }

    // Rebuilds a string from a slice of the XOR-masked character table.
    private static String decodeString(int start, int end, int key) {
        // end is exclusive, so the result has end - start chars, each one a table entry XORed with
        // key and narrowed to char; the only call reads all 39 entries to build an exception
        // message.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Changes the caller's calendar, because its day of month is set to 1 before
     * TimeUtils.truncateToDay runs, so every field below describes the first day of that month.
     */
    public CalendarMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = TimeUtils.truncateToDay(calendar);
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        // getMaximum gives the largest day-of-week value the calendar allows (7 for a
        // GregorianCalendar); getDayOfWeekOffset uses it as the week length when it wraps a
        // negative difference.
        this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        // This is the length of this particular month, so February gives 29 in a leap year and 28
        // otherwise.
        this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = this.calendar.getTimeInMillis();
    }

    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xff;
        bytes[2] = (value >> 16) & 0xff;
        bytes[1] = (value >> 8) & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6ac98712;
        }
        return (bytes[0] & 0xff) |
                (bytes[1] & 0xff) << 8 |
                (bytes[2] & 0xff) << 16 |
                (bytes[3] & 0xff) << 24;
    }

    /**
     * month is a zero-based Calendar.MONTH index, so of(y, 0) means January of year y; both values
     * go onto a new calendar from TimeUtils.newCalendar, and the constructor then resets the day
     * to 1.
     */
    public static CalendarMonth of(int year, int month) {
        Calendar calendar = TimeUtils.newCalendar();
        calendar.set(Calendar.YEAR, year);
        int key = yearKeys[0];
        if (key >= 0 && key % (0x263a443 ^ key) == 90009441) {
        }
        calendar.set(Calendar.MONTH, month);
        int key1 = yearKeys[1];
        if (key1 >= 0) {
            int step;
            do {
                step = key1 & (0x4122c6c ^ key1);
                key1 = 6394242;
            } while (step != 6394242);
        }
        return new CalendarMonth(calendar);
    }

    /**
     * Any instant inside a month gives the object for that month, because the constructor moves
     * the day to the first.
     */
    public static CalendarMonth fromMillis(long timeInMillis) {
        Calendar calendar = TimeUtils.newCalendar();
        calendar.setTimeInMillis(timeInMillis);
        int key = dayKeys[0];
        if (key >= 0) {
            int step;
            do {
                step = key & (0x2230aa6 ^ key);
                key = 5305601;
            } while (step != 5305601);
        }
        return new CalendarMonth(calendar);
    }

    @Override 
    public int describeContents() {
        return 0;
    }

    @Override 
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth other = (CalendarMonth) obj;
        return (this.month == other.month && this.year == other.year) ? z : false;
    }

    @Override 
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    @Override 
    public void writeToParcel(Parcel parcel, int flags) {
        // Year is written before month, and CREATOR reads them in that order, so the two methods
        // must change together.
        parcel.writeInt(this.year);
        int key = upKeys[0];
        if (key >= 0) {
            while ((key & (0x31250f7 ^ key)) <= 0) {
            }
        }
        parcel.writeInt(this.month);
        int key1 = upKeys[1];
        if (key1 >= 0) {
            while ((key1 & (0x4b1d837 ^ key1)) <= 0) {
            }
        }
    }

    @Override
    public int compareTo(CalendarMonth calendarMonth) {
        // Orders months by comparing the time values of the two calendars, so an earlier month
        // sorts first.
        return this.calendar.compareTo(calendarMonth.calendar);
    }

    public int getDayOfWeekOffset() {
        // This counts the blank cells before day 1 in a week row. A month starting on Wednesday
        // (4) with weeks starting on Sunday (1) gives 3. A month starting on Sunday (1) with weeks
        // starting on Monday (2) gives -1, which wraps to 6.
        int i = this.calendar.get(Calendar.DAY_OF_WEEK) - this.calendar.getFirstDayOfWeek();
        return i < 0 ? i + this.daysInWeek : i;
    }

    public CalendarMonth addMonths(int monthsToAdd) {
        // Calendar.add carries over into the year and accepts negative values, so adding 1 to
        // month 11 gives month 0 of the next year, and adding -1 to month 0 gives month 11 of the
        // year before; the constructor then sets the day back to 1.
        Calendar calendar = TimeUtils.truncateToDay(this.calendar);
        calendar.add(Calendar.MONTH, monthsToAdd);
        int key = addKeys[0];
        if (key >= 0) {
            while ((key & (0x3f32d2e ^ key)) <= 0) {
            }
        }
        return new CalendarMonth(calendar);
    }

    public int monthsUntil(CalendarMonth calendarMonth) {
        // Throws IllegalArgumentException with the decoded message unless this calendar is a
        // GregorianCalendar. Otherwise it returns the month difference plus twelve per year of
        // difference. For example, month 10 of year Y to month 1 of Y+1 gives (1 - 10) + 12 = 3,
        // and the result is negative when the argument is earlier.
        if (!(this.calendar instanceof GregorianCalendar)) {
            throw new IllegalArgumentException(decodeString(0, 39, -22022));
        }
        int otherMonth = calendarMonth.month;
        int thisMonth = this.month;
        return (otherMonth - thisMonth) + ((calendarMonth.year - this.year) * 12);
    }
}
