/*
 * Runs one of several click or ad-result callbacks, chosen by code, against the object passed as
 * owner. The meaning of holder and position changes with code: for code 1, holder must be a
 * Context and position a layout resource, and for the other codes they are a view holder or list
 * item plus its index. Each branch casts owner and holder to the type that code expects, so a
 * mismatched pairing throws ClassCastException when the callback runs.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import views.ViewUtils
import app.adstate.AdResource as AdLoadResult
import app.adstate.AdStatus as AdLoadState
import app.nativead.NativeAdBinder
import app.databinding.AdPlaceholderBinding
import gallery.ui.ImageGridAdapter
import app.filemodel.FileItem
import app.ui.adapters.FileItemDelegate
import app.files.adapter.FolderItemAdapter

// Several one-argument callbacks in one class; code picks the one to run on owner.
class ItemClickAction(val owner: Any, val holder: Any, val position: Int, val code: Int) : (Any?) -> Unit {
    /**
     * Fixes code to 0 and takes position before holder, unlike the primary constructor's order.
     */
    constructor(owner: DocListAdapter, position: Int, holder: RecyclerView.ViewHolder) : this(owner, holder, position, 0)
    override fun invoke(data: Any?) {
        when (code) {
            0 -> (owner as DocListAdapter).run {
                val f = items[position].value
                // adLoader runs only when the item has a value, and it receives the previous
                // lastPosition. lastPosition is updated on every click, even when no value was
                // present.
                if (f != null) adLoader(f, (holder as BindingViewHolder).binding, position, lastPosition)
                lastPosition = position
            }
            1 -> (owner as ViewGroup).run {
                val result = data as AdLoadResult
                val ad = result.value
                val state = result.status
                if (ad != null && state == AdLoadState.LOADED) {
                    ViewUtils.show(this)
                    // Inflating with a null parent means the ad layout's root layout parameters
                    // are not applied.
                    val adView = LayoutInflater.from(holder as Context).inflate(position, null) as NativeAdView
                    NativeAdBinder.populateNativeAd(result.value as NativeAd, adView)
                    // Removing all children before adding means the loaded ad replaces any
                    // placeholder and never sits beside an earlier ad.
                    removeAllViews()
                    addView(adView)
                    (this as? ShimmerFrameLayout)?.run { stopShimmer(); hideShimmer() }
                } else if (state == AdLoadState.LOADING) {
                    ViewUtils.show(this)
                    AdPlaceholderBinding.inflate(LayoutInflater.from(holder as Context), this)
                } else {
                    // Reached for failed states and also for LOADED with a null value, so a loaded
                    // result without an ad still hides the container.
                    removeAllViews()
                    ViewUtils.hide(this)
                }
            }
            // Codes 2 and 4 both call clickHandler, but with a FolderRule and a FileItem
            // respectively. Any code not listed falls to the menu listener.
            2 -> (owner as FileItemDelegate).run { clickHandler((holder as FolderRule), position) }
            3 -> (owner as ImageGridAdapter).run { itemListener((holder as Image), position) }
            4 -> (owner as FileItemDelegate).run { clickHandler((holder as FileItem), position) }
            else -> (owner as FolderItemAdapter).run { menuListener((holder as DocFile), position) }
        }
    }
}
