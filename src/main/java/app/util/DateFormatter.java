package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times. format(time, mask) takes Kotlin's default-argument mask: bit 1 means "now" in
 * place of time; the result is the day, "dd/MM/yyyy", so two times compare equal on the same day.
 */
public final class DateFormatter {
    public static final String DAY_PATTERN = "dd/MM/yyyy";
    public static final String TIME_PATTERN = "dd-MM-yyyy HH.mm.ss";

    private DateFormatter() {
    }

    /** Date and time, usable in a file name. */
    public static String format(long time) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(time));
    }

    public static String format(long time, int mask) {
        if ((mask & 1) != 0) {
            time = System.currentTimeMillis();
        }
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(long time, int mask) {
        return format(time, mask);
    }
}
