/*
 * Click handler for the reward-ad dialog, chosen by classId. 0 goes to the lifetime subscription
 * screen, 1 tries to show the rewarded ad and anything else dismisses.
 */
package app.dialogs;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.ui.adapters.IntentFactory;
import app.ads.RewardInterManager;
import app.launch.DocumentUtils;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.documentreader.documentviewer.office.R;

public final class RewardClickListener implements View.OnClickListener {

    public final int classId;
    public final RewardAdDialog dialog;

    public RewardClickListener(RewardAdDialog rewardAdDialog, int i) {
        this.classId = i;
        this.dialog = rewardAdDialog;
    }

    @Override
    public final void onClick(View view) {
        RewardAdDialog dialog = this.dialog;
        switch (classId) {
            case 0: {
                // The flag is set and the countdown cancelled before dismissal, so the timer stops
                // with the dialog; the timer may be null, hence the check.
                dialog.isUpgradeClicked = true;
                CountDownTimer countDownTimer = dialog.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                dialog.dismiss();
                IntentFactory companion = LifeTimeSubscriptionActivity.Companion;
                Context context = dialog.requireContext();
                dialog.startActivity(companion.newIntent(context));
                return;
            }
            case 1: {
                RewardInterManager rewardInter = dialog.rewardInter;
                // While the reward ad is still loading, the user only gets a wait toast and the
                // watch label stays visible; otherwise the label is hidden before the ad is shown.
                if (rewardInter.isLoading) {
                    DocumentUtils.showToast(dialog.requireContext(), R.string.wait);
                } else {
                    TextView tvWatch = dialog.getBinding().tvWatch;
                    ViewUtils.hide(tvWatch);
                    dialog.showRewardAd();
                }
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

}
