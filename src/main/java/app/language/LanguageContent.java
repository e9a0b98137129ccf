/*
 * Value holder for one entry in the language picker: a locale, a string resource for its name, an
 * optional icon value, and two mutable flags for the device-default entry and the current
 * selection. Equality, hashing and the text form all cover these five fields, so changing
 * isSelected also changes an entry's equality and hash.
 */
package app.language;

import app.util.CommonUtilsKt;

import java.util.Locale;

public final class LanguageContent {

    public final Locale locale;

    public final int nameId;

    /**
     * Left mutable so the flags can change after construction; because equals and hashCode read
     * them, a changed entry no longer matches its earlier hash.
     */
    public boolean defaultLanguage;

    public boolean isSelected;

    public final Integer iconId;

    /**
     * Short form for ordinary entries, which are neither default nor selected.
     */
    public LanguageContent(Locale locale, int n, Integer n2) {
        this(locale, n, false, false, n2);
    }

    public LanguageContent(Locale locale, int n, boolean bl, boolean bl2, Integer n2) {
        this.locale = locale;
        this.nameId = n;
        this.defaultLanguage = bl;
        this.isSelected = bl2;
        this.iconId = n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LanguageContent)) {
            return false;
        }
        LanguageContent languageContent = (LanguageContent) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!CommonUtilsKt.areEqual(this.locale, languageContent.locale)) {
            return false;
        }
        if (this.nameId != languageContent.nameId) {
            return false;
        }
        if (this.defaultLanguage != languageContent.defaultLanguage) {
            return false;
        }
        if (this.isSelected != languageContent.isSelected) {
            return false;
        }
        return CommonUtilsKt.areEqual(this.iconId, languageContent.iconId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain; each boolean adds 1231 for true or 1237 for false,
        // as Boolean.hashCode does, and a null iconId adds 0.
        int n3 = (this.locale.hashCode() * 31 + this.nameId) * 31;
        n3 = (n3 + (this.defaultLanguage ? 1231 : 1237)) * 31;
        n3 = (n3 + (this.isSelected ? 1231 : 1237)) * 31;
        Integer object = this.iconId;
        int n2 = 0;
        if (object != null) {
            n2 = object.hashCode();
        }
        return n3 + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LanguageContent(locale=");
        Object object = this.locale;
        stringBuilder.append(object);
        stringBuilder.append(", nameId=");
        int n = this.nameId;
        stringBuilder.append(n);
        stringBuilder.append(", defaultLanguage=");
        boolean bl = this.defaultLanguage;
        stringBuilder.append(bl);
        stringBuilder.append(", isSelected=");
        bl = this.isSelected;
        stringBuilder.append(bl);
        stringBuilder.append(", iconId=");
        object = this.iconId;
        stringBuilder.append(object);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
