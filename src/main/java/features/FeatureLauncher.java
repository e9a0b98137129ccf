package features;

import android.app.Activity;
import android.content.Intent;

import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;

/** Opens the settings screen; the home's settings button (btnToSetting) calls it. */
public final class FeatureLauncher {
    private FeatureLauncher() {
    }

    /** fromHome: the home passes true. The settings screen reads no extra, so it changes nothing there. */
    public static void launch(Activity activity, boolean fromHome) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
