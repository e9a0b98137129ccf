/*
 * Bridges Google Mobile Ads AdListener callbacks to one of two targets picked by the constructor.
 * Kind 0 drives a shimmer loading placeholder and the container around it. Kind 1 forwards events
 * to a MediationNativeListener, passing the AbstractAdViewAdapter as the source. Every callback
 * switches on the final kind field, and the casts of target and listener are only valid for the
 * pairing that constructor stored. For kind 0, a load stops and hides the shimmer, a failure also
 * hides the container, and click, close and open do nothing.
 */
package ads.listener;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationNativeListener;

import app.util.CommonUtilsKt;
import views.ViewUtils;

public final class NativeAdListener extends AdListener {
    // kind 0: shimmer placeholder with its container; kind 1: mediation adapter with its listener
    public final int kind;
    /**
     * Shimmer layout for kind 0, mediation adapter for kind 1; it is only cast under the matching
     * kind.
     */
    public final java.lang.Object target;
    /**
     * Container view for kind 0, MediationNativeListener for kind 1.
     */
    public final java.lang.Object listener;

    public NativeAdListener(ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout) {
        this.kind = 0;
        this.target = shimmerFrameLayout;
        this.listener = linearLayout;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                break;
            default:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.target);
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                break;
            default:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.target);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // On failure kind 0 hides the container as well as the shimmer, whereas onAdLoaded
                // leaves the container shown.
                CommonUtilsKt.checkNotNullParameter(loadAdError, "adError");
                ViewUtils.hide((ViewGroup) this.listener);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) obj;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) obj, loadAdError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.target);
                return;
            default:
                // Kind 0 uses the base AdListener behaviour; only kind 1 forwards impressions.
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            default:
                // Kind 1 does not forward a successful load to the mediation listener.
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                break;
            default:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.target);
                break;
        }
    }

    /**
     * Kind 1 forwards click, close, failure, impression and open to the mediation listener, with
     * this adapter as the source.
     */
    public NativeAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.kind = 1;
        this.target = abstractAdViewAdapter;
        this.listener = mediationNativeListener;
    }
}
