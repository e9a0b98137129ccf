package v2;

import strings.FieldJoiner;

/** The name AppFileGoogleDrive gives FieldJoiner: appendAndBuild is appendField. */
public class BuilderUtils extends FieldJoiner {
    public static String appendAndBuild(StringBuilder builder, String field, String separator) {
        return appendField(builder, field, separator);
    }
}
