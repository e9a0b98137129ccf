/*
 * Keeps the drop-down arrow in step with the spinner's popup through the activity's binding, each
 * event setting an absolute angle.
 */
package settings.ui;

import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.reader.manipulation.customview.CustomSpinner;

import databinding.ActivityFeedbackUsBinding;

/**
 * Turns the feedback screen's drop-down arrow up while the type list is open.
 */
public final class FeedbackActivityRef implements CustomSpinner.OnSpinnerEventsListener {
    public final FeedbackActivity activity;

    public FeedbackActivityRef(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * setRotation sets an absolute angle, so repeated open events leave the arrow at 180 instead
     * of turning it further.
     */
    @Override
    public void onPopupWindowOpened(CustomSpinner spinner) {
        ((ActivityFeedbackUsBinding) activity.getBinding()).ivDropSpinner.setRotation(180f);
    }

    /**
     * Closing restores 0 whatever the earlier angle was.
     */
    @Override
    public void onPopupWindowClosed(CustomSpinner spinner) {
        ((ActivityFeedbackUsBinding) activity.getBinding()).ivDropSpinner.setRotation(0f);
    }
}
