/*
 * Starts loading a rewarded interstitial as soon as an instance is built and keeps the result in
 * rewardedAd. isLoading stays true until one of the load callbacks runs. onUserEarnedReward takes
 * one from the stored user reward count and saves it, and callback holds the dialog that the ad's
 * full-screen callback (kind 2) works with.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import app.ads.callback.FullScreenCallback;
import app.dialogs.DialogHolder;
import app.settings.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward;

/**
 * Loads one rewarded interstitial ad for the reward dialog held in callback. Watching it to the
 * end uses up one of the day's rewards; closing it runs the dialog's action (FullScreenCallback 2).
 */
public final class RewardInterManager {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000004";
    public RewardedInterstitialAd rewardedAd;
    public DialogHolder callback;
    public boolean isLoading;

    public RewardInterManager(Context context, DialogHolder callback) {
        this.callback = callback;
        // Set before the load starts, so a caller that checks isLoading sees the pending request;
        // both load callbacks clear it.
        this.isLoading = true;
        RewardedInterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                isLoading = false;
                rewardedAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallback(RewardInterManager.this, 2));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("RewardInter", "Ad failed to load: " + error.getMessage());
                isLoading = false;
                // A failed load leaves rewardedAd null, so there is no ad to show.
                rewardedAd = null;
            }
        });
    }

    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("RewardInter", "User earned the reward.");
        UserReward reward = AppSettings.currentReward();
        // The count is lowered only while it is above zero, so it never goes negative, and with no
        // stored reward nothing is saved. For example, a count of 3 becomes 2 and is saved.
        if (reward != null && reward.getCount() > 0) {
            reward.setCount(reward.getCount() - 1);
            AppSettings.saveUserReward(reward);
        }
    }
}
