/*
 * Computes sunrise and sunset for a moment and a location using a compact solar-position model
 * that counts days from a fixed millisecond offset. The result is stored in the object's fields
 * rather than returned. After calculate, sunrise and sunset hold epoch milliseconds, or -1 when
 * the sun never crosses the threshold altitude. state is 0 when the time falls between sunrise and
 * sunset, or when the sun stays above that altitude, and 1 otherwise.
 */
package app.hook;

public class SunTimes {
    public static SunTimes cached;
    public long sunrise;
    public long sunset;
    public int state;

    private static int salts = 0xf00aa448;
    private static int unmaskFlag(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }

    public void calculate(long time, double latitude, double longitude) {
        // Counts days of 86400000 ms from the fixed offset; a time exactly one day past the offset
        // gives t = 1.
        final float t = (float) (time - 946728000000L) / 86400000F;
        final float M = 0.01720197F * t + 6.24006F;

        // ecliptic longitude from the mean anomaly and the equation of center
        final double L = Math.sin(3F * M) * 5.236000106378924E-06D
            + (Math.sin(2F * M) * 0.00034906598739326D + (Math.sin(M) * 0.03341960161924362D + M))
            + 1.796593063D + Math.PI;

        // getting the dates and angles
        final double lw = -longitude / 360D;
        // lw moves the day estimate by longitude; for longitude 90, lw is -0.25, putting Jn a
        // quarter day earlier than at longitude 0.
        final double Jn = Math.round(t - 0.0009F - lw) + 0.0009F + lw;
        final double Jt = Jn + 0.0053D * Math.sin(M) - 0.0069D * Math.sin(2D * L);

        // hour angle and sunset duration
        final double solarDeclination = Math.asin(Math.sin(0.4092797040939331D) * Math.sin(L));

        final double h0 = -0.10471975803375244D; // 6 degrees below the horizon
        final double sinh0 = Math.sin(h0);
        final double lat = 0.01745329238474369D * latitude;
        // Outside the range -1 to 1 this ratio has no arc cosine, which the branches below handle
        // before acos is reached.
        double cosHourAngle = (sinh0 - Math.sin(lat) * Math.sin(solarDeclination))
            / (Math.cos(lat) * Math.cos(solarDeclination));

        // The sun never reaches h0, so there is no sunrise or sunset and state is 1. When
        // cosHourAngle <= -1 it stays above h0 and state is 0.
        if (cosHourAngle >= 1D) {
            sunrise = -1L;
            sunset = -1L;
            state = 1;

            return;
        } else if (cosHourAngle <= -1D) {
            sunrise = -1L;
            sunset = -1;
            state = 0;

            return;
        }

        // w is half the time the sun spends above h0, as a fraction of a day; a cosHourAngle of 0
        // gives acos = pi/2 and w = 0.25, so sunrise and sunset fall 6 hours either side of Jt.
        final double w = (float) (Math.acos(cosHourAngle) / (Math.PI * 2D));
        final long sunsetTime = Math.round((Jt + w) * 86400000D) + 946728000000L;
        final long sunriseTime = Math.round((Jt - w) * 86400000D) + 946728000000L;

        sunset = sunsetTime;
        sunrise = sunriseTime;

        // Both comparisons are strict, so a time exactly at sunrise or sunset gives state 1.
        if (sunriseTime < time && sunsetTime > time) {
            state = 0;
        } else {
            state = 1;
        }
    }
}
