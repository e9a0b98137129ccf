package comparators;

import java.util.Comparator;
import java.util.Locale;

import app.language.LanguageContent;

/**
 * Orders the language list with the device's language first; the others keep their order (the
 * sort is stable).
 */
public final class LocaleFirstComparator implements Comparator<LanguageContent> {
    public final Locale locale;
    public final int kind;

    public LocaleFirstComparator(Locale locale, int kind) {
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public final int compare(LanguageContent a, LanguageContent b) {
        boolean aFirst = a.locale.getLanguage().equals(locale.getLanguage());
        boolean bFirst = b.locale.getLanguage().equals(locale.getLanguage());
        return aFirst == bFirst ? 0 : aFirst ? -1 : 1;
    }
}
