/*
 * Drives three kinds of ad-related countdowns from one CountDownTimer subclass, chosen by the
 * constructor used. Each constructor fixes the duration, the tick interval and the kind, and every
 * callback switches on kind to cast target back to its real type. Kind 0 polls an AppOpenManager
 * every 100 ms until its ad is loaded, kind 1 renders a discount dialog's remaining time once per
 * second, and kind 2 counts a reward ad dialog down for five seconds before showing the ad.
 */
package app.ads.callback;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.reader.common.ads.appopen.AppOpenManager;
import com.documentreader.documentviewer.office.R;

import java.util.concurrent.TimeUnit;

import app.databinding.PremiumDialogBinding;
import app.databinding.DialogRewardAdsBinding;

import app.dialogs.DismissDialogCoroutine;
import app.dialogs.DiscountDialog;
import app.dialogs.RewardAdDialog;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import views.ViewUtils;

public final class AdCountDownTimer extends CountDownTimer {
    // 0: app open ad wait, 1: discount dialog countdown, 2: reward ad dialog countdown
    public final int kind;
    /**
     * Holds the AppOpenManager, DiscountDialog or RewardAdDialog that this timer updates, typed as
     * Object so one class can serve all three kinds.
     */
    public final Object target;

    public AdCountDownTimer(AppOpenManager appOpenManager, long j) {
        // Ticks every 100 ms so a freshly loaded app open ad is shown with little delay; j is the
        // total wait in milliseconds.
        super(j, 100L);
        this.kind = 0;
        this.target = appOpenManager;
    }

    public AdCountDownTimer(DiscountDialog discountDialog, long j) {
        // One-second ticks are enough, since the dialog shows whole seconds at finest.
        super(j, 1000L);
        this.kind = 1;
        this.target = discountDialog;
    }

    @Override
    public final void onFinish() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Reached only when the wait runs out; the loading overlay is hidden whether or
                // not an ad arrived.
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                ConstraintLayout constraintLayout = appOpenManager.loadingLayout;
                if (constraintLayout != null) {
                    ViewUtils.hide(constraintLayout);
                }
                appOpenManager.isShowingAd = true;
                appOpenManager.isLoadingAd = false;
                return;
            case 1:
                DiscountDialog discountDialog = (DiscountDialog) obj;
                // Dismissal runs as a coroutine in the dialog's lifecycle scope, so it is tied to
                // the dialog's lifecycle rather than run directly from the timer callback.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(discountDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialogCoroutine(discountDialog, null));
                return;
            default:
                // Once the countdown ends, the label goes back to its plain text, and the ad is
                // shown only if it is not already on screen and a rewarded ad has been loaded.
                RewardAdDialog rewardAdDialog = (RewardAdDialog) obj;
                ((DialogRewardAdsBinding) rewardAdDialog.getBinding()).tvWatch.setText(rewardAdDialog.getString(R.string.watch_ad));
                if (!rewardAdDialog.adShowing && rewardAdDialog.rewardInter.rewardedAd != null) {
                    rewardAdDialog.showRewardAd();
                }
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                // Shows the ad on the first tick where the remaining time is within the manager's
                // interval and the ad is loaded; the ad reference is set by AppOpenLoadCallback
                // when loading succeeds.
                if (j <= appOpenManager.intervalMillis && appOpenManager.appOpenAd != null) {
                    ConstraintLayout constraintLayout = appOpenManager.loadingLayout;
                    if (constraintLayout != null) {
                        ViewUtils.hide(constraintLayout);
                    }
                    // Cancels the manager's own timer so no further ticks, and no onFinish, run
                    // after the ad is shown.
                    CountDownTimer countDownTimer = appOpenManager.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    appOpenManager.showAppOpenAd();
                    appOpenManager.isLoadingAd = false;
                    return;
                }
                return;
            case 1:
                // Each field shows one unit modulo 60; for j = 3,725,000 ms the minutes field gets
                // 62 % 60 = 2 and the seconds field 3725 % 60 = 5.
                DiscountDialog discountDialog = (DiscountDialog) obj;
                ((PremiumDialogBinding) discountDialog.getBinding()).tvHourInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toHours(j) % 60));
                ((PremiumDialogBinding) discountDialog.getBinding()).tvMinutesInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60));
                ((PremiumDialogBinding) discountDialog.getBinding()).tvSecondInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60));
                return;
            default:
                RewardAdDialog rewardAdDialog = (RewardAdDialog) obj;
                if (!rewardAdDialog.adShowing) {
                    // Integer division drops the fraction, so j = 4,300 ms shows 4 seconds.
                    long seconds = j / 1000;
                    ((DialogRewardAdsBinding) rewardAdDialog.getBinding()).tvWatch.setText(rewardAdDialog.getString(R.string.ads_will_be_shown, Long.valueOf(seconds)));
                } else {
                    // If the ad is already showing, the dialog's timer is stopped, which also
                    // prevents onFinish from trying to show the ad again.
                    CountDownTimer timer = rewardAdDialog.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                return;
        }
    }

    public AdCountDownTimer(RewardAdDialog rewardAdDialog) {
        // Fixed five-second countdown with one-second ticks; this constructor takes no duration.
        super(5000L, 1000L);
        this.kind = 2;
        this.target = rewardAdDialog;
    }
}
