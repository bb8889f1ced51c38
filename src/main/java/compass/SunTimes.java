/*
 * Holds sunrise and sunset as epoch-millisecond timestamps and formats each as a 24-hour HH:mm
 * string in the default time zone.
 */
package compass;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SunTimes {
    private long sunset;
    private long sunrise;
    /**
     * Locale.ENGLISH keeps the digits ASCII, e.g. a timestamp at 18:45 local time gives "18:45".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * Takes sunset first and then sunrise, the reverse of the usual order.
     */
    public SunTimes(long sunset, long sunrise) {
        this.sunset = sunset;
        this.sunrise = sunrise;
    }

    public String getSunrise() {
        return timeFormat.format(new Date(sunrise));
    }

    public String getSunset() {
        return timeFormat.format(new Date(sunset));
    }

    @NonNull
    @Override
    public String toString() {
        return "SunTime{" +
                "sunset=" + getSunset() +
                ", sunrise=" + getSunrise() +
                '}';
    }
}
