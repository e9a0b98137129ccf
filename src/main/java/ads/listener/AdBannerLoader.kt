/*
 * Loads anchored adaptive banner ads into a container that holds a shimmer placeholder. Each load
 * first checks a remote config entry for a placement and the stored "vip" preference. If the
 * banner is off, or "vip" is true, the container is hidden. Otherwise the container is shown and
 * the shimmer started, the ad width is worked out in dp from the container, and an AdView is added
 * inside the shimmer frame before the request is sent. The AdContainerBinding overload rebinds the
 * same root view and hands off to the ShimmerLayoutBinding overload.
 */
package ads.listener

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout
import app.ads.revenue.PaidEventListener
import com.documentreader.documentviewer.office.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.context.AppContextHolder
import app.databinding.ShimmerLayoutBinding
import binding.AdContainerBinding
import java.util.UUID
import app.remoteconfig.AdsRemoteConfig
import prefs.FileNameUtils
import views.hide
import views.show

object AdBannerLoader {

    @JvmStatic
    fun loadBanner(layout: LinearLayout) {
        // This method always uses the "edit" placement, while loadBannerById takes the placement
        // key from its caller.
        val it = AdsRemoteConfig.findBannerAd("edit")
        val shimmerFrameLayout = layout.findViewById<ShimmerFrameLayout>(R.id.shimmer_frame_layout)
        // The banner loads only when the "vip" preference is false and the config entry's
        // showBanner is true; either failing check takes the hide branch.
        if (!FileNameUtils.getPrefBoolean("preference_file_key", 0, "vip", false) && it.showBanner) {
            layout.show()
            shimmerFrameLayout.startShimmer()
            val context = AppContextHolder.getContext()
            val d: Float
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            // Density converts pixels to dp for the ad size, for example 1080 px at density 2.75
            // gives 392 dp.
            d = outMetrics.density as Float

            // getWidth returns 0 until the view has been laid out, so the full screen width is
            // used as a fallback.
            var adWidthPixels = layout.getWidth().toFloat()
            if (adWidthPixels == 0.0f) { adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // toInt truncates toward zero, so 392.7 dp becomes 392.
            val adWidth = (adWidthPixels / d).toInt() as Int
            // The SDK picks the banner height for this width in the current orientation.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( context,  adWidth )

            val adView = AdView(context)
            adView.setOnPaidEventListener(PaidEventListener(adView, 4))
            adView.adListener = NativeAdListener(shimmerFrameLayout, layout)
            // The AdView is placed inside the shimmer frame, and both the frame and the container
            // go to NativeAdListener, so the load outcome can act on them.
            shimmerFrameLayout.addView(adView)
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            adView.adSize = adSize

            val extras = Bundle()
            // "collapsible" set to "bottom" requests a collapsible banner anchored at the bottom,
            // and only when the config entry's collapsed flag is true.
            if (it.collapsed) {
                extras.putString("collapsible", "bottom")
            }
            if (it.reExpand) {
                // A fresh random UUID is made on each call, so no two requests share this id.
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            }

            // The extras bundle is attached for the AdMob adapter even when neither flag added
            // anything to it.
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            adView.loadAd(adRequest)
        } else {
            layout.hide()
        }
    }

    @JvmStatic
    fun loadBannerById(z: ShimmerLayoutBinding, id: String) {
        // Here the placement key comes from the caller.
        val it = AdsRemoteConfig.findBannerAd( id )
        if (!FileNameUtils.getPrefBoolean("preference_file_key", 0, "vip", false) && it.showBanner) {
            val layout = z.root
            layout.show()
            val shimmerFrameLayout = z.shimmerLayout as ShimmerFrameLayout
            shimmerFrameLayout.startShimmer()
            val context = AppContextHolder.getContext()
            val d: Float
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            d = outMetrics.density as Float

            var adWidthPixels = z.root.getWidth().toFloat()
            if (adWidthPixels == 0.0f) { adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / d).toInt() as Int
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( context,  adWidth )

            val adView = AdView(context)
            // This path sets no paid-event listener and no collapsible extras, and
            // ShimmerAdListener receives the whole binding.
            adView.adListener = ShimmerAdListener( z, 0 )
            shimmerFrameLayout.addView(adView)
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            adView.adSize = adSize
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else {
            z.root.hide()
        }
    }

    /** The home and the detail lists include layout_ads_shimmer through AdContainerBinding: same views, same load. */
    @JvmStatic
    fun loadBannerById(z: AdContainerBinding, id: String) {
        // bind is applied to the same root view, so both overloads act on one view tree.
        loadBannerById(ShimmerLayoutBinding.bind(z.root), id)
    }
}
