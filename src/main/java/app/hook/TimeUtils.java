/*
 * Calendar helpers that work in the zone returned by defaultTimeZone. toCalendar copies an instant
 * into a fresh calendar of that zone, or returns a cleared one for null. newCalendar and
 * truncateToDay build on toCalendar, and startTime combines them to map an instant to the start of
 * its day. startCalendar instead reads the process-wide overrideRef config, falling back to
 * ClockConfig.DEFAULT, to choose the zone and an optional fixed time before zeroing the time of
 * day.
 */
package app.hook;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public class TimeUtils
{
    // Constants consumed by opaque control-flow checks
    private static final int[] zoneFlags = {92013296, 76962427};
    private static final int[] startOfDayFlags = {59810952, 98209700, 17454548, 73113478, 34423884, 58423865};
    private static final int[] truncateFlags = {69742726};
    /**
     * Read on every startCalendar call. Storing a ClockConfig here changes the zone and the fixed
     * time that call uses, and null falls back to DEFAULT. The AtomicReference makes a swap
     * visible across threads.
     */
    public static AtomicReference<ClockConfig> overrideRef = new AtomicReference<>();
    private static final int[] millisFlags = {78631324};
    /**
     * Source slice for the zone id decoded in defaultTimeZone.
     */
    private static short[] stringTable = new short[]{(short)(-16815), (short)(-16816), (short)(-16825)};

    public static TimeZone defaultTimeZone()
    {
        // Looks the zone up by a decoded id; TimeZone.getTimeZone returns GMT for any id it does
        // not recognise.
        return TimeZone.getTimeZone(decodeString(0, 3, -16892));
    }

    public static Calendar newCalendar()
    {
        // A cleared calendar in the default zone with every field unset, so reading its time gives
        // the epoch.
        return toCalendar(null);
    }

    /**
     * Returns the millis of midnight that starts the day containing millis, as seen in the default
     * zone; an instant at 10:30 maps to 00:00 on the same date.
     */
    public static long startTime(long millis)
    {
        Calendar calendar = newCalendar();
        calendar.setTimeInMillis(millis);
        int n = millisFlags[0];
        if (n >= 0)
        {
            while (n % (0x3618146 ^ n) <= 0) {}
        }
        Calendar truncated = truncateToDay(calendar);
        return truncated.getTimeInMillis();
    }

    public static Calendar startCalendar()
    {
        while (true)
        {
            ClockConfig config = overrideRef.get();
            if (config == null)
                config = ClockConfig.DEFAULT;
            TimeZone zone = config.timeZone;
            Calendar calendar;
            if (zone == null)
            {
                // With no zone configured, the device's default zone is used.
                calendar = Calendar.getInstance();
            }
            else
            {
                calendar = Calendar.getInstance(zone);
            }
            Long fixedTime = config.fixedTime;
            if (fixedTime != null)
            {
                // A fixed time replaces the current time, so repeated calls give the same day.
                calendar.setTimeInMillis(fixedTime);
                int n = startOfDayFlags[0];
                if (n >= 0)
                {
                    while (n % (0xc27e67 ^ n) <= 0) {}
                }
            }
            // All four time fields are zeroed while the calendar still uses the config zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            int n = startOfDayFlags[1];
            if (n >= 0)
            {
                int remainder;
                do
                {
                    remainder = n % (0x27846fe ^ n);
                    n = 98209700;
                } while (remainder != 98209700);
            }
            calendar.set(Calendar.MINUTE, 0);
            n = startOfDayFlags[2];
            if (n >= 0)
            {
                int masked;
                do
                {
                    masked = n & (0x21e51f7 ^ n);
                    n = 16778240;
                } while (masked != 16778240);
            }
            calendar.set(Calendar.SECOND, 0);
            n = startOfDayFlags[3];
            if (n >= 0)
            {
                while (n % (0x185ccd6 ^ n) <= 0) {}
            }
            calendar.set(Calendar.MILLISECOND, 0);
            n = startOfDayFlags[4];
            if (n >= 0 && (n & (0x47f6c96 ^ n)) == 0)
                continue;
            // The returned calendar carries the default zone, while its date fields were taken
            // from the config zone.
            TimeZone utcZone = defaultTimeZone();
            calendar.setTimeZone(utcZone);
            n = startOfDayFlags[5];
            if (n < 0 || (n & (0x1bb5fcd ^ n)) != 0)
                return calendar;
        }
    }

    public static Calendar truncateToDay(Calendar calendar)
    {
        // Works on a copy in the default zone, so the caller's calendar and its zone are left
        // untouched.
        Calendar zonedCopy = toCalendar(calendar);
        Calendar result = newCalendar();
        // set(year, month, day) on a cleared calendar leaves hour, minute, second and millisecond
        // at zero, giving midnight of that date.
        result.set(zonedCopy.get(Calendar.YEAR), zonedCopy.get(Calendar.MONTH), zonedCopy.get(Calendar.DAY_OF_MONTH));
        int n = truncateFlags[0];
        if (n >= 0)
        {
            int remainder;
            do
            {
                remainder = n % (0xcab4b2 ^ n);
                n = 69742726;
            } while (remainder != 69742726);
            return result;
        }

        return result;
    }

    /**
     * Always returns a new calendar in the default zone: cleared for a null argument, and
     * otherwise holding the same instant as the argument, which is not modified.
     */
    public static Calendar toCalendar(Calendar calendar)
    {
        Calendar cal;
        int n;
        do
        {
            cal = Calendar.getInstance(defaultTimeZone());
            if (calendar == null)
            {
                // clear() unsets every field, so callers that set only a date get midnight, and
                // callers that set nothing get the epoch.
                cal.clear();
                int flag = zoneFlags[0];
                if (flag >= 0)
                {
                    while (flag % (0x48c1e2f ^ flag) <= 0) {}
                }

                return cal;
            }
            // Only the instant is copied, not the argument's zone, so the fields are recomputed in
            // the default zone.
            cal.setTimeInMillis(calendar.getTimeInMillis());
            n = zoneFlags[1];
        } while (n >= 0 && (n & (0x4fcbd6e ^ n)) == 0);

        return cal;
    }

    /**
     * XORs each short in stringTable[start, end) with key and keeps the low 16 bits as a char; end
     * must not be below start.
     */
    private static String decodeString(int start, int end, int key)
    {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++)
        {
            chars[i] = (char)(stringTable[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Byte-wise XOR with the constant's low byte 0x2B, repacked in the same order, so 0 maps to
     * 0x2B2B2B2B.
     */
    private static int unmaskInt(int encoded)
    {
        int[] bytes = new int[4];
        bytes[0] = encoded & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[3] = (encoded >> 24) & 0xFF;
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] ^= 0xec56442b;
        }
        return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

}
