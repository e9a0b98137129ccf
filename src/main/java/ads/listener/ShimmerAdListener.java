/*
 * AdListener whose behaviour is picked by an int passed to the constructor. Kind 0 treats binding
 * as a ShimmerLayoutBinding and manages its shimmer placeholder. Any other kind treats binding as
 * a NativeAdKeeper and reports load failures to it. Each callback casts binding without checking,
 * so the kind must match the object type. Kind 0 stops and hides the shimmer on load, and on
 * failure it also hides the layout root.
 */
package ads.listener;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.ShimmerLayoutBinding;
import app.nativead.NativeAdKeeper;
import app.util.CommonUtilsKt;
import views.ViewUtils;

public final class ShimmerAdListener extends AdListener {
    // kind 0: binding holds a ShimmerLayoutBinding; otherwise a NativeAdKeeper
    public final int kind;
    public final java.lang.Object binding;

    /**
     * i is not validated; any value other than 0 takes the NativeAdKeeper path for failures and
     * the base handlers for load, click, close and open.
     */
    public ShimmerAdListener(java.lang.Object obj, int i) {
        this.kind = i;
        this.binding = obj;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = kind;
        Object obj = this.binding;
        switch (i) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(loadAdError, "adError");
                ShimmerLayoutBinding shimmerLayoutBinding = (ShimmerLayoutBinding) obj;
                // The root layout is hidden before the shimmer is stopped, so a failed ad leaves
                // no visible placeholder.
                LinearLayout linearContainer = shimmerLayoutBinding.getLayout();
                CommonUtilsKt.checkNotNullWithName(linearContainer, "getRoot(...)");
                ViewUtils.hide(linearContainer);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerLayoutBinding.shimmerLayout;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            default:
                // Non-zero kinds run the base handler first, then pass the same error to the
                // keeper's onFailedToLoad callback.
                CommonUtilsKt.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                ((NativeAdKeeper) obj).onFailedToLoad.invoke(loadAdError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Unlike the other callbacks this one tests for 1: kind 1 ignores impressions, while kind
        // 0 and any other value call the base handler.
        switch (kind) {
            case 1:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ShimmerLayoutBinding) this.binding).shimmerLayout;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0:
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
