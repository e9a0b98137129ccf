/*
 * Handles the walkthrough screen's buttons by kind: 0 skips to the end of the pager, 1 moves one
 * page forward, and any other kind records a preference and starts an activity built by
 * IntentFactory.
 */
package app.walkthrough;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ActivityWalkThroughBinding;
import prefs.SharedPrefs;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.walk.WalkThoughtActivity;

public final class WalkThroughClickListener implements View.OnClickListener {
    public final int kind;
    public final WalkThoughtActivity activity;

    public WalkThroughClickListener(WalkThoughtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Skip: jump past the last page
                int i = WalkThoughtActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                ViewPager viewPager = ((ActivityWalkThroughBinding) activity.getBinding()).viewPager;
                WalkThroughAdapter pager = activity.pager;
                // An unset pager ends the click with an exception.
                if (pager == null) {
                    CommonUtilsKt.throwUninitializedProperty("pager");
                    throw null;
                }
                // pages.size() is one past the last index. ViewPager clamps indexes beyond its
                // adapter's count, so the move ends on the adapter's last item.
                viewPager.setCurrentItem(pager.pages.size(), true);
                break;

            // This moves one page forward. On the last page ViewPager clamps the index, so the
            // page stays where it is.
            case 1:
                i = WalkThoughtActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                ((ActivityWalkThroughBinding)activity.getBinding()).viewPager.setCurrentItem(((ActivityWalkThroughBinding)activity.getBinding()).viewPager.getCurrentItem() + 1, true);
                break;
            default:
                i = WalkThoughtActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                SharedPrefs sharedPref = activity.sharedPref;
                if (sharedPref == null) {
                    CommonUtilsKt.throwUninitializedProperty("sharedPref");
                    throw null;
                }
                SharedPreferences preferences = sharedPref.preferences;
                CommonUtilsKt.checkNotNullParameter(preferences, "<this>");
                // apply writes select_rule = 1 to memory at once and to disk later, so the value
                // is visible before the new activity starts.
                preferences.edit().putInt("select_rule", 1).apply();
                i = MainDocumentActivity.defaultState;
                // The data URI of the intent that started this screen is passed on; this activity
                // is not finished here.
                activity.startActivity(IntentFactory.createIntent(activity, activity.getIntent().getData(), 0, 4));
                break;
        }
    }
}
