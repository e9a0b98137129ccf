package app.format;

import java.util.Locale;

/** Number formatting for size labels. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** A number in string form (such as "1.5") written with two decimals ("1.50"); text that is no number is kept. */
    public static String formatSize(String value) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
