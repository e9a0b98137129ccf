/*
 * Routes Hilt's context-available callback for seven activities. The constructor keeps the
 * activity and a kind, and onContextAvailable switches on that kind, casts the activity to its
 * Hilt_ base and asks for its generated component, guarded by that base's injected flag. For kinds
 * 16, 19, 25 and 26 the component is cast to ActivityComponentImpl, and its matching inject method
 * fills the activity. Kinds 15 and 18, and every kind not listed, only build the component.
 * Because of the flag, repeated callbacks for one activity do nothing.
 */
package inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalvifen.fileviewer.reader.feature.language.Hilt_LanguageActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.Hilt_LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.setting.Hilt_FeedbackActivity;
import com.zalvifen.fileviewer.reader.feature.setting.Hilt_SettingActivity;
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.reader.manipulation.Hilt_MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.Hilt_SplashMainActivity;
import com.zalvifen.fileviewer.reader.manipulation.Hilt_TestActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;

import app.di.ActivityComponentImpl;

/**
 * Hilt's context-available hook of the start screens: once the activity has a context, its
 * @Inject fields are filled by the activity component's members injection, once. The kind names the activity
 * (15 language, 16 premium subscription, 18 feedback, 19 settings, 25 home, 26 splash, 27 test).
 */
public final class ContextListener implements OnContextAvailableListener {
    /**
     * Typed as Object and cast per kind, so one class serves all seven activities; when kind and
     * activity disagree, the cast throws ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any kind other than 15, 16, 18, 19, 25 and 26 falls to default and is taken as the test
        // activity.
        switch (kind) {
            case 15: {
                Hilt_LanguageActivity language = (Hilt_LanguageActivity) activity;
                if (!language.injected) {
                    // The flag is set before the component is asked for, so a second callback on
                    // the same activity skips the whole block.
                    language.injected = true;
                    language.generatedComponent();
                }
                return;
            }
            case 16: {
                // The same object is cast twice: to its Hilt_ base to reach the flag and the
                // component, and to LifeTimeSubscriptionActivity for the typed inject method.
                Hilt_LifeTimeSubscriptionActivity hilt = (Hilt_LifeTimeSubscriptionActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    ((ActivityComponentImpl) hilt.generatedComponent()).injectLifeTimeSubscriptionActivity((LifeTimeSubscriptionActivity) hilt);
                }
                return;
            }
            case 18: {
                Hilt_FeedbackActivity feedback = (Hilt_FeedbackActivity) activity;
                if (!feedback.injected) {
                    feedback.injected = true;
                    feedback.generatedComponent();
                }
                return;
            }
            case 19: {
                Hilt_SettingActivity hilt = (Hilt_SettingActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    ((ActivityComponentImpl) hilt.generatedComponent()).injectSettingActivity((SettingActivity) hilt);
                }
                return;
            }
            case 25: {
                Hilt_MainDocumentActivity hilt = (Hilt_MainDocumentActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    ((ActivityComponentImpl) hilt.generatedComponent()).injectMainDocumentActivity((MainDocumentActivity) hilt);
                }
                return;
            }
            case 26: {
                Hilt_SplashMainActivity hilt = (Hilt_SplashMainActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    ((ActivityComponentImpl) hilt.generatedComponent()).injectSplashMainActivity((SplashMainActivity) hilt);
                }
                return;
            }
            default: {
                Hilt_TestActivity test = (Hilt_TestActivity) activity;
                if (!test.injected) {
                    test.injected = true;
                    test.generatedComponent();
                }
            }
        }
    }
}
