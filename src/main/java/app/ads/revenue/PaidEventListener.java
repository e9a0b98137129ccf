/*
 * Holds the ad it was attached to and casts that ad by kind when a paid event arrives, so kind
 * must match the ad's class. The event is dropped unless both the app's revenue action and the
 * ad's response info are present.
 */
package app.ads.revenue;

import ads.PaidAd;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function2;

/**
 * Hands the revenue of a paid ad event to PaidAd.action with the ad's response info. kind names
 * the ad: 1 interstitial, 2 native, 3 app open, 4 banner.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final Object ad;
    public final int kind;

    public PaidEventListener(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        ResponseInfo responseInfo;
        switch (kind) {
            case 1:
                responseInfo = ((InterstitialAd) ad).getResponseInfo();
                break;
            case 2:
                responseInfo = ((NativeAd) ad).getResponseInfo();
                break;
            case 3:
                responseInfo = ((AppOpenAd) ad).getResponseInfo();
                break;
            // Any kind other than 1 to 3, not only 4, is treated as an AdView banner.
            default:
                responseInfo = ((AdView) ad).getResponseInfo();
                break;
        }
        // action is read once into a local, so the null check and the call use the same value even
        // if PaidAd.action is replaced in between.
        Function2 action = PaidAd.action;
        if (action != null && responseInfo != null) {
            action.invoke(adValue, responseInfo);
        }
    }
}
