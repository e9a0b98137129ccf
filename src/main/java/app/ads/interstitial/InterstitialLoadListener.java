/*
 * Load callback for InterstitialManager. It either stores the loaded ad in the manager's static
 * fields or clears the ad and counts the failure, and in both cases it ends the loading state so
 * another load can start.
 */
package app.ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

import app.ads.revenue.PaidEventListener;

/** Keeps a loaded interstitial in InterstitialManager for the next show; a failed load is counted. */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The paid listener (kind 1, interstitial) is attached before the ad is stored, so revenue
        // from this ad reaches PaidAd.action.
        ad.setOnPaidEventListener(new PaidEventListener(ad, 1));
        InterstitialManager.interstitialAd = ad;
        InterstitialManager.loading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("InterstitialManager", "onAdFailedToLoad: " + error.getMessage());
        InterstitialManager.interstitialAd = null;
        InterstitialManager.loading = false;
        InterstitialManager.failCount++;
    }
}
