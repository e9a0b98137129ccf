package settings.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity;
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;

import app.dialogs.RateAppDialog;
import app.eventbus.EventBusHolder;
import app.launch.DocumentUtils;
import databinding.ActivityRoSettingBinding;
import event.ScanPdfFileEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen's listeners. Kind 0 takes the update info of the check that runs on each
 * resume and adds the version row when an update is available; any other kind takes a clicked
 * row and runs its job, as the home drawer does (the rows that need the home's launchers are
 * handed to the home, which runs them through its drawer's handler).
 */
public final class SettingClickListener implements Function1 {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        SettingItemsBuilder provider = activity.getSettingProvider();
        if (kind == 0) {
            AppUpdateInfo info = (AppUpdateInfo) o;
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && !provider.items.contains(provider.versionItem)) {
                provider.items.add(provider.versionItem);
                RecyclerView.Adapter adapter = ((ActivityRoSettingBinding) activity.getBinding()).rcvData.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return Unit.INSTANCE;
        }
        SettingContent item = (SettingContent) o;
        if (item == provider.hiddenVaultItem) {
            activity.startActivity(BlockFolderActivity.defaultSpacing.newIntent(activity));
        } else if (item == provider.languageItem) {
            activity.startActivity(new Intent(activity, LanguageActivity.class).putExtra("is_start_app", false));
        } else if (item == provider.darkModeItem) {
            AppCompatDelegate.setDefaultNightMode(item.switchOn ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            provider.sharedPref.prefs.edit().putBoolean("is_dark_them", item.switchOn).apply();
        } else if (item == provider.rateAppItem) {
            DocumentUtils.launchInActivityScope(activity, new RateAppDialog());
        } else if (item == provider.feedbackItem) {
            activity.startActivity(FeedbackActivity.Companion.newIntent(activity, ""));
        } else if (item == provider.shareAppItem) {
            DocumentUtils.shareApp(activity);
        } else if (item == provider.policyItem) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_link_s))));
        } else if (item == provider.versionItem) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } else if (item == provider.scanToPdfItem) {
            // The home under this screen holds the launchers of the scanner and the file picker:
            // this screen closes and the home runs the row, as its drawer does.
            activity.finish();
            EventBusHolder.getDefault().post(new ScanPdfFileEvent());
        } else if (item == provider.fileManagerItem || item == provider.screenshotItem || item == provider.scannedPdfItem) {
            activity.finish();
            EventBusHolder.getDefault().post(item);
        }
        return Unit.INSTANCE;
    }
}
