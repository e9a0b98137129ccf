/*
 * Binds native ads into the app's views. bind either collapses the container for vip users or
 * observes a LiveData through an adapter wrapping an ItemClickAction built from the container.
 * holderFor picks one of three lazily created holders by list mode. populateNativeAd registers
 * each asset view on a NativeAdView, fills it from the ad inside its own try block, and attaches
 * the ad last.
 */
package app.nativead

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import prefs.SharedPrefs
import lazy.LazyValue
import app.ui2.ItemClickAction
import com.documentreader.documentviewer.office.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdBinder {

    /**
     * Each holder is built by NativeAdSupplier with a different int and is created only on first
     * read of its value.
     */
    @JvmField val defaultHolder = LazyValue<Any?>(NativeAdSupplier(3))
    @JvmField val languageHolder = LazyValue<Any?>(NativeAdSupplier(4))
    @JvmField val fileListHolder = LazyValue<Any?>(NativeAdSupplier(5))

    @JvmStatic
    fun bind(
        context: Context,
        owner: LifecycleOwner,
        observable: LiveData<Any>,
        adContainer: FrameLayout,
        mode: Int,
    ) {
        // The "vip" flag hides the ad container.
        if (SharedPrefs.getBoolean("preference_file_key", 0, "vip", false)) {
            // Removing the views and using GONE leaves no empty ad space in the layout.
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
            return
        }
        Log.e("bindNativeAds: ", "Load Ads $context, $observable")
        // This local shadows the Int parameter, so the observer receives the ItemClickAction, not
        // the raw mode.
        val mode = ItemClickAction(adContainer, context, mode, 1)
        // LiveData delivers to this observer only while the owner is active and drops it when the
        // owner is destroyed.
        observable.observe(
            owner,
            ObserverAdapter(0, mode),
        )
    }

    @JvmStatic
    fun holderFor(type: ListMode): NativeAdQueue2 {
        // LANGUAGE and FILE_LIST each get their own holder, and every other mode shares the
        // default one.
        val value = when (type) {
            ListMode.LANGUAGE -> languageHolder.value
            ListMode.FILE_LIST -> fileListHolder.value
            else -> defaultHolder.value
        }
        // The cast throws ClassCastException if the holder's value is not a NativeAdQueue2.
        return value as NativeAdQueue2
    }

    @JvmStatic
    fun populateNativeAd(ad: NativeAd, searchView: NativeAdView) {
        // An id missing from the layout leaves that asset view null, and the null-safe calls below
        // then do nothing.
        searchView.mediaView = searchView.findViewById<MediaView>(R.id.ad_media)
        searchView.headlineView = searchView.findViewById(R.id.ad_headline)
        searchView.bodyView = searchView.findViewById(R.id.ad_body)
        searchView.callToActionView = searchView.findViewById(R.id.ad_call_to_action)
        searchView.iconView = searchView.findViewById(R.id.ad_app_icon)
        // lnIcon is not registered with the ad view; it only groups the icon, and its visibility
        // shows or hides that row.
        val adIcons = searchView.findViewById<LinearLayout>(R.id.lnIcon)
        searchView.priceView = searchView.findViewById(R.id.ad_price)
        searchView.starRatingView = searchView.findViewById(R.id.ad_stars)
        searchView.storeView = searchView.findViewById(R.id.ad_store)
        searchView.advertiserView = searchView.findViewById(R.id.ad_advertiser)
        val mediaContent = ad.mediaContent
        // Media content is set only when the ad provides it.
        if (mediaContent != null) {
            val mv = searchView.mediaView
            mv?.setMediaContent(mediaContent)
        }
        // Each asset sits in its own try block, so a failure such as a view of the wrong type only
        // hides that view and the other assets are still filled.
        try {
            if (ad.body == null) {
                searchView.bodyView?.visibility = View.INVISIBLE
            } else {
                searchView.bodyView?.visibility = View.VISIBLE
                (searchView.bodyView as TextView?)?.text = ad.body
            }
        } catch (e: Exception) {
            searchView.bodyView?.visibility = View.INVISIBLE

        }
        try {
            if (ad.price == null) {
                searchView.priceView?.visibility = View.GONE
            } else {
                searchView.priceView?.visibility = View.GONE
                (searchView.priceView as TextView?)?.text = ad.price
            }
        } catch (e: Exception) {
            searchView.priceView?.visibility = View.INVISIBLE
        }
        try {
            if (ad.store == null) {
                searchView.storeView?.visibility = View.GONE
            } else {
                searchView.storeView?.visibility = View.GONE
                (searchView.storeView as TextView?)?.text = ad.store
            }
        } catch (e: Exception) {
            searchView.storeView?.visibility = View.GONE
        }
        // A null headline view makes the non-null cast throw, and the catch then has no view to
        // hide.
        try {
            (searchView.headlineView as TextView).text = ad.headline
        } catch (e: Exception) {
            searchView.headlineView?.visibility = View.GONE
        }
        try {
            if (ad.advertiser == null) {
                searchView.advertiserView?.visibility = View.GONE
            } else {
                searchView.advertiserView?.visibility = View.GONE
                (searchView.advertiserView as TextView?)?.text = ad.advertiser
            }
        } catch (e: Exception) {
            searchView.advertiserView?.visibility = View.GONE
        }
        try {
            // The Double rating is converted to Float, so 4.5 becomes 4.5f.
            if (ad.starRating == null) {
                searchView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (searchView.starRatingView as RatingBar).rating =
                    checkNotNull(ad.starRating).toFloat()
                searchView.starRatingView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            searchView.starRatingView?.visibility = View.INVISIBLE
        }
        try {
            // The icon row is shown only when the ad has an icon and the icon view exists. A null
            // drawable then just clears the image.
            if (ad.icon == null) {
                adIcons?.visibility = View.GONE
            } else if (searchView.iconView != null) {
                (searchView.iconView as ImageView).setImageDrawable(
                    ad.icon?.drawable
                )
                adIcons?.visibility = View.VISIBLE
            } else {
                adIcons?.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            adIcons?.visibility = View.GONE
        }
        try {
            // Without a call-to-action, INVISIBLE keeps the button's space so the layout doesn't
            // shift.
            if (ad.callToAction == null) {
                searchView.callToActionView?.visibility = View.INVISIBLE
            } else {
                searchView.callToActionView?.visibility = View.VISIBLE
                (searchView.callToActionView as TextView?)?.text = ad.callToAction
            }
        } catch (e: Exception) {
            searchView.callToActionView?.visibility = View.INVISIBLE
        }

        // The ad is attached only after every asset view is registered and filled.
        searchView.setNativeAd(ad)
    }
}
