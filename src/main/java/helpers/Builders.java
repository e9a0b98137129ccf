package helpers;

import java.util.Objects;

/** String-building helpers of the cloud file entries (AppFileBox). */
public class Builders {
    /** Appends "<first><separator><second>" to the builder and returns the whole text. */
    public static String appendPath(StringBuilder builder, String first, String separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    /** The result of a request, which must not be null. */
    public static <T> T checkResult(T result) {
        return Objects.requireNonNull(result, "result");
    }
}
