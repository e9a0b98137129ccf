/*
 * A callback for the test screen, chosen by mode. Mode 0 handles a view click by launching the
 * splash screen. Any other mode receives a setting item and saves its switch state as the vip
 * preference. invoke casts its argument to the type its mode expects, so passing a mismatched
 * object fails with ClassCastException.
 */
package app.launch2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.Unit;
import app.context.AppContextHolder;
import app.ui.adapters.IntentFactory;
import kotlin.jvm.functions.Function1;
import app.loader2.AppUtils;
import app.util.CommonUtilsKt;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;
import com.zalvifen.fileviewer.reader.manipulation.TestActivity;
import settings.ui.SettingContent;

public final class TestActivityClickHandler implements Function1 {
    public final int mode;
    public final TestActivity activity;

    public TestActivityClickHandler(TestActivity testActivity, int mode) {
        this.mode = mode;
        this.activity = testActivity;
    }

    private static Unit openSplash(TestActivity testActivity, View view) {
        int defaultMode = TestActivity.DEFAULT_MODE;
        IntentFactory companion = SplashMainActivity.launcher;
        // The intent comes from the splash screen's companion factory, and the test activity is
        // not finished, so it stays beneath the splash.
        Intent intent = companion.newIntent(testActivity);
        testActivity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static Unit updateVip(TestActivity testActivity, SettingContent settingContent) {
        int defaultMode = TestActivity.DEFAULT_MODE;
        // Only the one setting item the activity holds is acted on; any other item is ignored and
        // Unit is still returned.
        if (CommonUtilsKt.areEqual(settingContent, testActivity.settingItem)) {
            boolean switchOn = settingContent.switchOn;
            App application = App.instance;
            // This writes to the preference_file_key file in private mode (0) under the vip key,
            // the same file and key VipPurchaseListener writes.
            SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0);
            AppUtils.putBooleanPref(sharedPreferences, "vip", switchOn);
        }
        return Unit.INSTANCE;
    }

    @Override // app.functions.ActionListener
    public final Object invoke(Object obj) {
        Unit result;
        switch (this.mode) {
            case 0:
                result = openSplash(this.activity, (View) obj);
                return result;
            default:
                result = updateVip(this.activity, (SettingContent) obj);
                return result;
        }
    }
}
