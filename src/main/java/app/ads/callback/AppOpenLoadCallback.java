/*
 * Receives the result of an app open ad load. On success it attaches a paid-event listener to the
 * ad and stores the ad in the manager, where the manager's AdCountDownTimer sees a non-null ad on
 * its next tick and shows it.
 */
package app.ads.callback;

import com.zalvifen.fileviewer.reader.common.ads.appopen.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.revenue.PaidEventListener;

import app.util.CommonUtilsKt;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        CommonUtilsKt.checkNotNullParameter(appOpenAd, "appOpenAd");
        super.onAdLoaded(appOpenAd);
        // The listener is created with kind 3.
        appOpenAd.setOnPaidEventListener(new PaidEventListener(appOpenAd, 3));
        this.manager.appOpenAd = appOpenAd;
    }
}
