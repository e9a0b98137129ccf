package strings;

/** Appends a field and its separator to the text form of a cloud file entry (AppFileBox). */
public class FieldJoiner {
    public static String appendField(StringBuilder builder, String field, String separator) {
        builder.append(field);
        builder.append(separator);
        return builder.toString();
    }
}
