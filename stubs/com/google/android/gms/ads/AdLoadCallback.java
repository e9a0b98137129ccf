// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which can not run
// here (no Play services, no network): only the members the app calls. Every load reports "no fill"
// through the app's own listeners, on the main thread, as the real SDK does when it has no ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) { }

    public void onAdFailedToLoad(LoadAdError error) { }
}
