/*
 * Handles the language screen's buttons: type 0 closes the screen, and any other type saves the
 * language picked in the adapter and moves on. Saving reads the locale the app's resources use now
 * and writes the picked language code to shared preferences only when it differs. A walkthrough
 * flag then decides which LanguageNavigation step runs after an interstitial.
 */
package app.language;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;


import adapter.MultiItemAdapter;
import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity;
import app.context.AppContextHolder;
import prefs.PreferenceHelper;
import app.util.CommonUtilsKt;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {

    public final int type;

    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int n) {
        this.type = n;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        LanguageActivity languageActivity = this.activity;
        switch (n) {
            case 0: {
                languageActivity.finish();
                break;
            }
            default: {
                // Used when API 24 and above report an empty locale list; below API 24 the older
                // single locale field is read instead.
                Locale locale = new Locale("en");
                locale = Build.VERSION.SDK_INT >= 24 ? (languageActivity.getResources().getConfiguration().getLocales().size() > 0 ? languageActivity.getResources().getConfiguration().getLocales().get(0) : locale) : languageActivity.getResources().getConfiguration().locale;
                String string2 = locale.getLanguage();
                MultiItemAdapter adapter = languageActivity.adapter;
                // persist the chosen language only when it differs from the current one
                if (!CommonUtilsKt.areEqual(string2, adapter.getSelectedLocale().getLanguage())) {
                    String selectedLanguage = languageActivity.adapter.getSelectedLocale().getLanguage();
                    // The code is stored under language_setting in the preference_file_key file
                    // with mode 0 (private), and apply() writes it asynchronously.
                    SharedPreferences.Editor editor = AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0).edit();
                    editor.putString("language_setting", selectedLanguage);
                    editor.apply();
                }
                SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0);
                // When show_walkthrough reads false, isStartApp is forced to false, so the
                // walkthrough path is skipped even if the activity had set it.
                if (!PreferenceHelper.getBoolean(sharedPreferences, "show_walkthrough")) {
                    languageActivity.isStartApp = false;
                }
                // LanguageNavigation type 0 opens the walkthrough, and type 1 opens the screen
                // built by IntentFactory.
                if (languageActivity.isStartApp) {
                    AppActivity.showInterstitialThen(languageActivity, new LanguageNavigation(languageActivity, 0));
                } else {
                    AppActivity.showInterstitialThen(languageActivity, new LanguageNavigation(languageActivity, 1));
                }
            }
        }
    }
}
