/*
 * Builds the fixed catalogue of languages the picker offers, once, in a static initializer that
 * runs when the class is first used. Each entry is a LanguageContent that pairs a locale with a
 * name string and an icon value. Three entries are also kept in their own fields for direct
 * reference, and the shared list holds the selectable ones in a fixed order.
 */
package app.language;

import android.content.res.Resources;

import com.documentreader.documentviewer.office.R;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

public abstract class LanguageList {

    /**
     * Built from the system locale when the class loads and flagged as both default and selected;
     * it is not part of languages.
     */
    public static final LanguageContent defaultLanguage;

    public static final LanguageContent english;

    public static final LanguageContent arabic;

    /**
     * Raw ArrayList of the 17 selectable entries, with English first and Arabic seventh; it is
     * shared and mutable, so any caller that adds or removes entries changes it for every user.
     */
    public static final ArrayList languages;

    static {
        // Resources.getSystem() reports the device configuration rather than any locale the app
        // has applied, so this records the device language at class-load time.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        defaultLanguage = new LanguageContent(locale, R.string.default_lan, true, true, R.drawable.icon_flag_default);
        Locale locale2 = new Locale("en");
        // English is held in its own field as well as in the list, and like every list entry it
        // starts neither default nor selected.
        english = new LanguageContent(locale2, R.string.english, 2131231230);
        Locale locale3 = new Locale("es");
        LanguageContent languageContent2 = new LanguageContent(locale3, R.string.spanish, 2131231241);
        Locale locale4 = new Locale("de");
        LanguageContent languageContent3 = new LanguageContent(locale4, R.string.german, 2131231233);
        Locale locale5 = new Locale("pt");
        LanguageContent languageContent4 = new LanguageContent(locale5, R.string.portuguese, 2131231240);
        Locale locale6 = new Locale("hi");
        LanguageContent languageContent5 = new LanguageContent(locale6, R.string.hindi, 2131231234);
        Locale locale7 = new Locale("vi");
        LanguageContent languageContent6 = new LanguageContent(locale7, R.string.vietnamese, 2131231244);
        Locale locale8 = new Locale("ar");
        arabic = new LanguageContent(locale8, R.string.arabic, 2131231226);
        Locale locale9 = new Locale("fr");
        LanguageContent languageContent7 = new LanguageContent(locale9, R.string.french, 2131231232);
        // "in" is the legacy code that Java's Locale uses for Indonesian.
        Locale locale10 = new Locale("in");
        LanguageContent languageContent8 = new LanguageContent(locale10, R.string.indonesian, 2131231235);
        Locale locale11 = new Locale("fi");
        LanguageContent languageContent9 = new LanguageContent(locale11, R.string.filipino, 2131231231);
        Locale locale12 = new Locale("th");
        LanguageContent languageContent10 = new LanguageContent(locale12, R.string.thai, 2131231242);
        Locale locale13 = new Locale("zh");
        LanguageContent languageContent11 = new LanguageContent(locale13, R.string.chinese, 2131231227);
        Locale locale14 = new Locale("ja");
        LanguageContent languageContent12 = new LanguageContent(locale14, R.string.japanese, 2131231237);
        Locale locale15 = new Locale("ko");
        LanguageContent languageContent13 = new LanguageContent(locale15, R.string.korean, 2131231238);
        Locale locale16 = new Locale("it");
        LanguageContent languageContent14 = new LanguageContent(locale16, R.string.italian, 2131231236);
        Locale locale17 = new Locale("nl");
        LanguageContent languageContent15 = new LanguageContent(locale17, R.string.dutch, 2131231239);
        Locale locale18 = new Locale("tr");
        LanguageContent languageContent16 = new LanguageContent(locale18, R.string.turkish, 2131231243);
        languages = CollectionsKt.arrayListOf(new LanguageContent[]{english, languageContent2, languageContent3, languageContent4, languageContent5, languageContent6, arabic, languageContent7, languageContent8, languageContent9, languageContent10, languageContent11, languageContent12, languageContent13, languageContent14, languageContent15, languageContent16});
        CollectionsKt.arrayListOf(new LanguageContent[]{english, languageContent2, languageContent3, languageContent4, languageContent7});
    }
}
