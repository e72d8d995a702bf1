package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the lists show them. */
public class TimeFormatHelper {
    /** Now, in ms since 1970. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** A time in seconds since 1970 as "yyyy-MM-dd HH:mm"; empty for none (0). */
    public static String formatTime(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The same, from text; empty for text that isn't a number. */
    public static String formatTime(String seconds) {
        try {
            return formatTime(Long.parseLong(seconds));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
