package settings.ui;

import android.content.Context;

import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

import prefs.SharedPrefs;

/**
 * The rows of the home drawer and the settings screen. Each row is a fixed item, so a click is
 * matched by identity (MainMenuHandler, SettingClickListener). The rate row is added by the home
 * screen until the user has rated; the version row when an update is available.
 */
public final class SettingItemsBuilder {
    public final Context context;
    public final SharedPrefs sharedPref;
    public final ArrayList items = new ArrayList();
    public final SettingContent hiddenVaultItem = new SettingContent(R.string.hidden_vault, R.drawable.ic_setting_hidden_vault, false, false, true, null, 32);
    public final SettingContent fileManagerItem = new SettingContent(R.string.file_manager, R.drawable.ic_setting_file_manager, false, false, true, null, 32);
    public final SettingContent screenshotItem = new SettingContent(R.string.screenshot, R.drawable.ic_setting_screenshot, false, false, true, null, 32);
    public final SettingContent scanToPdfItem = new SettingContent(R.string.scan_to_pdf, R.drawable.ic_setting_scan_to_pdf, false, false, true, null, 32);
    public final SettingContent scannedPdfItem = new SettingContent(R.string.scanned_pdf, R.drawable.ic_setting_scanned_pdf, false, false, true, null, 32);
    public final SettingContent languageItem = new SettingContent(R.string.language, R.drawable.ic_setting_language, false, false, true, null, 32);
    public final SettingContent darkModeItem;
    public final SettingContent rateAppItem = new SettingContent(R.string.rate_app, R.drawable.ic_setting_rate_app, false, false, false, null, 32);
    public final SettingContent feedbackItem = new SettingContent(R.string.feedback, R.drawable.ic_setting_feedback, false, false, true, null, 32);
    public final SettingContent shareAppItem = new SettingContent(R.string.share_app, R.drawable.ic_setting_share_app, false, false, false, null, 32);
    public final SettingContent policyItem = new SettingContent(R.string.privacy_policy, R.drawable.ic_setting_privacy_policy, false, false, true, null, 32);
    public final SettingContent versionItem = new SettingContent(R.string.update_version, R.drawable.ic_setting_update, false, false, false, null, 32);

    public SettingItemsBuilder(Context context, SharedPrefs sharedPref) {
        this.context = context;
        this.sharedPref = sharedPref;
        // The switch starts from the saved theme ("is_dark_them", as MainMenuHandler writes it).
        this.darkModeItem = new SettingContent(R.string.dark_mode, R.drawable.ic_setting_dark_mode, true,
                sharedPref.prefs.getBoolean("is_dark_them", false), false, null, 32);
        loadItems();
    }

    /** Fills items with the fixed rows, in drawer order; the home's rate row stays until the user has rated. */
    public final void loadItems() {
        boolean rateRow = items.contains(rateAppItem) && !sharedPref.prefs.getBoolean("rate_app", false);
        items.clear();
        items.add(hiddenVaultItem);
        items.add(fileManagerItem);
        items.add(screenshotItem);
        items.add(scanToPdfItem);
        items.add(scannedPdfItem);
        items.add(languageItem);
        items.add(darkModeItem);
        items.add(feedbackItem);
        items.add(shareAppItem);
        items.add(policyItem);
        if (rateRow) items.add(rateAppItem);
    }

    /** Rebuilds the rows after a language change; the switch keeps the saved theme. */
    public final void updateLanguage() {
        darkModeItem.switchOn = sharedPref.prefs.getBoolean("is_dark_them", false);
        loadItems();
    }
}
