// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which can not run
// here (no Play services, no network): only the members the app calls. Every load reports "no fill"
// through the app's own listeners, on the main thread, as the real SDK does when it has no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public ResponseInfo getResponseInfo() { return null; }

    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }

    public void destroy() { }

    public void pause() { }

    public void resume() { }
}
