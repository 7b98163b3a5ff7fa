// Stand-in for AppCenter's JSONDateUtils (ingestion.models.json): dates as ISO 8601 text in UTC.
package app.hook;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public class DateUtils2 {
    // Android 7 has neither ThreadLocal.withInitial nor java.time.
    private static final ThreadLocal<DateFormat> FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    public static String formatDate(Date date) throws JSONException {
        if (date == null) {
            throw new JSONException("date cannot be null");
        }
        return FORMAT.get().format(date);
    }

    public static Date parseDate(String text) throws JSONException {
        if (text == null) {
            throw new JSONException("date cannot be null");
        }
        try {
            return FORMAT.get().parse(text);
        } catch (ParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
