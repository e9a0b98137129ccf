/*
 * Reacts to full-screen ad lifecycle events for three ad types, chosen by kind: app open ads
 * (target is an AppOpenManager), interstitials (target is the Activity showing them) and rewarded
 * interstitials (target is a RewardInterManager). App open and interstitial branches update shared
 * static state in AppUtils and InterstitialManager, such as the isLoading flag and last-shown
 * times, which tracks when an ad was last on screen. The rewarded branch notifies and closes the
 * dialog waiting on the ad, then clears the holder so the used ad cannot be shown again.
 */
package app.ads.callback;

import android.app.Activity;
import android.util.Log;

import com.zalvifen.fileviewer.reader.common.ads.appopen.AppOpenManager;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialogs.ConvertFailListener;
import app.dialogs.DialogHolder;
import app.dialogs.RewardAdDialog;

import app.ads.RewardInterManager;

import app.util.CommonUtilsKt;

import app.loader2.AppUtils;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: app open ad, 1: interstitial ad, 2: rewarded interstitial ad
    public final int kind;
    public final Object target;

    /**
     * The constructor does not check that obj matches the type that kind expects; a mismatch
     * surfaces as a ClassCastException inside the callbacks.
     */
    public FullScreenCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 2:
                Log.d("RewardInter", "Ad was clicked.");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Drops the used app open ad, clears the shared loading flag set in
            // onAdShowedFullScreenContent, and stamps the dismissal time in lastLoadTime.
            case 0:
                ((AppOpenManager) obj).appOpenAd = null;
                AppUtils.isLoading = false;
                AppUtils.lastLoadTime = System.currentTimeMillis();
                super.onAdDismissedFullScreenContent();
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                // Records the show time, marks a show as pending and asks the manager to schedule
                // the next interstitial.
                InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
                InterstitialManager.pendingShow = true;
                InterstitialManager.lastShownTime = System.currentTimeMillis();
                AppUtils.isLoading = false;
                interstitialManager.scheduleShow(true);
                return;
            default:
                // Runs the dialog's listener before dismissing it, then drops both the dialog
                // callback and the consumed ad; the two fields are cleared even when no dialog was
                // attached.
                RewardInterManager rewardAdHolder = (RewardInterManager) obj;
                DialogHolder dialogHolder = rewardAdHolder.callback;
                if (dialogHolder != null) {
                    RewardAdDialog rewardAdDialog = dialogHolder.dialog;
                    ConvertFailListener convertFailListener = rewardAdDialog.listener;
                    if (convertFailListener != null) {
                        convertFailListener.onAction();
                    }
                    rewardAdDialog.dismiss();
                }
                rewardAdHolder.callback = null;
                rewardAdHolder.rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // A failed interstitial still restarts lifecycle collection on the target activity and
            // reschedules, so a single failure does not stop later interstitials.
            case 1:
                CommonUtilsKt.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
                InterstitialManager.startLifecycleCollector(interstitialManager, (Activity) obj);
                AppUtils.isLoading = false;
                interstitialManager.scheduleShow(true);
                return;
            case 2:
                CommonUtilsKt.checkNotNullParameter(adError, "adError");
                Log.e("RewardInter", "Ad failed to show fullscreen content.");
                // Clears the same two fields as on dismissal, but the waiting dialog is neither
                // notified nor dismissed.
                RewardInterManager rewardAdHolder = (RewardInterManager) obj;
                rewardAdHolder.callback = null;
                rewardAdHolder.rewardedAd = null;
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 2:
                Log.d("RewardInter", "Ad recorded an impression.");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                // Stores the current time and raises isLoading while the app open ad is on screen;
                // the dismissal branch lowers it again.
                AppUtils.totalCount = System.currentTimeMillis();
                AppUtils.isLoading = true;
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                InterstitialManager.startLifecycleCollector(InterstitialManager.INSTANCE, (Activity) this.target);
                return;
            default:
                Log.d("RewardInter", "Ad showed fullscreen content.");
                return;
        }
    }
}
