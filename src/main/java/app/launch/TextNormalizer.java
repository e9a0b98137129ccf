/*
 * Folds text for comparison: normalize2 strips accents, uppercases in the default locale and trims
 * surrounding whitespace.
 */
package app.launch;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import app.util.CommonUtilsKt;

import kotlin.text.StringsKt;

public abstract class TextNormalizer {

    static {
        CommonUtilsKt.checkNotNullWithName(Pattern.compile("\\\\([\\\\;,\":])"), "compile(...)");
    }

    /**
     * Example: " Crème Brûlée " splits under NFD into base letters plus combining marks. Dropping
     * the marks gives " Creme Brulee ", uppercasing gives " CREME BRULEE ", and trimming gives
     * "CREME BRULEE". Under a Turkish default locale, i uppercases to a dotted İ, so results can
     * differ between devices.
     */
    public static final String normalize2(String input) {
        CommonUtilsKt.checkNotNullParameter(input, "<this>");

        String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
        CommonUtilsKt.checkNotNullWithName(normalized, "normalize(...)");

        Pattern diacriticalMarks = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        CommonUtilsKt.checkNotNullWithName(diacriticalMarks, "compile(...)");

        String replaced = diacriticalMarks.matcher(normalized).replaceAll("");
        CommonUtilsKt.checkNotNullWithName(replaced, "replaceAll(...)");

        Locale locale = Locale.getDefault();
        CommonUtilsKt.checkNotNullWithName(locale, "getDefault(...)");

        String uppercased = replaced.toUpperCase(locale);
        CommonUtilsKt.checkNotNullWithName(uppercased, "toUpperCase(...)");

        String trimmed = StringsKt.trim((CharSequence) uppercased).toString();
        return trimmed;
    }
}
