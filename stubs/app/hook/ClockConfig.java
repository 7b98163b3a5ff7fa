// Stands in for Material's datepicker TimeSource: an optional fixed zone and clock, DEFAULT = TimeSource.system().
package app.hook;

import java.util.TimeZone;

public class ClockConfig {
    public static final ClockConfig DEFAULT = new ClockConfig();

    public TimeZone timeZone;
    public Long fixedTime;
}
