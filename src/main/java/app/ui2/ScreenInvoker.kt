/*
 * Runs one of many no-argument actions, chosen by code, against the object passed as owner. The
 * actions create view bindings, build a native AdLoader, close or navigate between screens, return
 * a fragment's host activity, or start a remote config fetch. invoke returns Any, so the caller
 * gets whatever the branch produces: a binding, an AdLoader, an activity, or Unit. Each branch
 * casts owner to the type its code expects, and a wrong pairing throws ClassCastException. Any
 * code outside 0 to 25 runs the final branch, which expects an App.
 */
package app.ui2

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.common.AppActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignPageFragment
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.feature.search.SearchActivity
import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity
import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import com.zalvifen.fileviewer.reader.manipulation.walk.WalkThoughtActivity
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.ToolbarButton
import com.documentreader.documentviewer.office.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.databinding.NativeLoadingBinding
import app.databinding.SearchToolbarBinding
import app.databinding.ShimmerLayoutBinding
import app.databinding.WebViewBinding

import androidx.viewbinding.ViewBindings

import app.remoteconfig.AdsRemoteConfig
import app.launch2.RemoteConfigFetcher
import app.nativead.NativeAdKeeper
import ads.listener.ShimmerAdListener
import app.ui.fragment.CreateFileFragment
import app.ui.fragment.TemplateListFragment
import app.filebrowser.ConvertFolderFragment
import app.filebrowser.HiltViewBindingFragment
import feature.multiimage.MultiImageFragment
import app.toolselect.ToolSelectFragment
import app.toolselect.ToolSelectFragmentAlt
import app.split.SplitPreviewFragment

// Several no-argument callbacks in one class; code picks the one to run on owner.
class ScreenInvoker(val owner: Any, val code: Int) : () -> Any {
    /**
     * finish() produces Unit, so the branches that only close a screen return Unit.
     */
    override fun invoke(): Any = when (code) {
        0 -> (owner as AppActivity<*>).createBinding()
        1 -> (owner as BaseFragment<*>).createBinding()
        2 -> (owner as BaseBottomSheet<*>).createBinding()
        3 -> (owner as NativeAdKeeper).run {
            // The builder passes through onAdLoaderBuilder first, so that hook sees it before the
            // native ad callback, listener and options are attached. The AdLoader is built and
            // returned, but no ad request is made here.
            val builder = AdLoader.Builder(context, adId)
            onAdLoaderBuilder(builder)
            val opts = NativeAdOptions.Builder().build()
            // The ad is stored in the keeper's ad field before onLoaded runs, so onLoaded can
            // already read it there.
            builder.forNativeAd { nativeAd -> ad = nativeAd; onLoaded(nativeAd) }.withAdListener(ShimmerAdListener(this, 1)).withNativeAdOptions(opts).build()
        }
        4 -> (owner as CreateFileActivity).run { finish() }
        // requireActivity throws if the fragment is not attached. The cast throws if the host is
        // not a CreateFileActivity.
        5 -> (owner as CreateFileFragment).run { requireActivity() as CreateFileActivity }
        6 -> (owner as TemplateListFragment).run { requireActivity() as CreateFileActivity }
        7 -> (owner as BlockFolderActivity).run { finish() }
        8 -> (owner as ResultScanActivity).run { finish() }
        9 -> (owner as ScannedPdfsActivity).run { finish() }
        10 -> (owner as PdfSignPageFragment).run { requireActivity() as PdfSignViewActivity }
        11 -> (owner as SignatureActivity).run { finish() }
        12 -> (owner as HWPDocumentViewerActivity).run {
            // Binds the viewer layout; the first missing view fails with its resource name
            val view = layoutInflater.inflate(R.layout.activity_hwp_document_viewer, null, false)
            // missingId is set to each ID just before that view is looked up. When a lookup fails,
            // it therefore still holds the ID that failed.
            var missingId = R.id.constraint_loading
            // The labeled block returns null at the first missing view. Only a complete set of
            // views reaches the WebViewBinding constructor.
            val binding = run bind@{
                val constraintLoading = ViewBindings.findChildViewById(view, R.id.constraint_loading) as ConstraintLayout? ?: return@bind null
                missingId = R.id.constraint_place_holder
                val constraintPlaceHolder = ViewBindings.findChildViewById(view, R.id.constraint_place_holder) as ConstraintLayout? ?: return@bind null
                missingId = R.id.constraint_top
                // This result is discarded. The view only has to exist, and it is not handed to
                // the binding.
                ViewBindings.findChildViewById(view, R.id.constraint_top) as ConstraintLayout? ?: return@bind null
                missingId = R.id.imageMix
                ViewBindings.findChildViewById(view, R.id.imageMix) as LottieAnimationView? ?: return@bind null
                missingId = R.id.img_place_holder
                ViewBindings.findChildViewById(view, R.id.img_place_holder) as ImageView? ?: return@bind null
                missingId = R.id.layout_ad
                val layoutAd = ViewBindings.findChildViewById<View>(view, R.id.layout_ad) ?: return@bind null
                // The view found as layout_ad is wrapped by ShimmerLayoutBinding.bind, which
                // performs its own checks on that view's children.
                val adBinding = ShimmerLayoutBinding.bind(layoutAd)
                missingId = R.id.layout_search
                val layoutSearch = ViewBindings.findChildViewById<View>(view, R.id.layout_search) ?: return@bind null
                // The search toolbar tracks its failures separately. If one of its children is
                // missing, the elvis operator after the block throws at once instead of returning
                // null to the outer block, and the message uses layoutSearch's resources and
                // searchMissingId.
                var searchMissingId = R.id.btn_done
                val searchBinding = run search@{
                    val btnDone = ViewBindings.findChildViewById(layoutSearch, R.id.btn_done) as FrameLayout? ?: return@search null
                    searchMissingId = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById(layoutSearch, R.id.btn_next) as FrameLayout? ?: return@search null
                    searchMissingId = R.id.btn_previous
                    val btnPrevious = ViewBindings.findChildViewById(layoutSearch, R.id.btn_previous) as FrameLayout? ?: return@search null
                    searchMissingId = R.id.btn_setting
                    val btnSetting = ViewBindings.findChildViewById(layoutSearch, R.id.btn_setting) as FrameLayout? ?: return@search null
                    searchMissingId = R.id.img_next
                    val imgNext = ViewBindings.findChildViewById(layoutSearch, R.id.img_next) as AppCompatImageView? ?: return@search null
                    searchMissingId = R.id.img_previous
                    val imgPrevious = ViewBindings.findChildViewById(layoutSearch, R.id.img_previous) as AppCompatImageView? ?: return@search null
                    searchMissingId = R.id.ivSettingSearch
                    // ivSettingSearch must be present but is not passed to SearchToolbarBinding,
                    // unlike the other children checked here.
                    ViewBindings.findChildViewById(layoutSearch, R.id.ivSettingSearch) as AppCompatImageView? ?: return@search null
                    searchMissingId = R.id.search_icon
                    val searchIcon = ViewBindings.findChildViewById(layoutSearch, R.id.search_icon) as ImageView? ?: return@search null
                    searchMissingId = R.id.search_input_wrapper
                    val searchInputWrapper = ViewBindings.findChildViewById(layoutSearch, R.id.search_input_wrapper) as LinearLayout? ?: return@search null
                    searchMissingId = R.id.search_next_1
                    val searchNext = ViewBindings.findChildViewById(layoutSearch, R.id.search_next_1) as ToolbarButton? ?: return@search null
                    searchMissingId = R.id.search_previous_1
                    val searchPrevious = ViewBindings.findChildViewById(layoutSearch, R.id.search_previous_1) as ToolbarButton? ?: return@search null
                    searchMissingId = R.id.search_text_clear
                    val searchTextClear = ViewBindings.findChildViewById(layoutSearch, R.id.search_text_clear) as ImageView? ?: return@search null
                    searchMissingId = R.id.search_text_input_1
                    val searchTextInput = ViewBindings.findChildViewById(layoutSearch, R.id.search_text_input_1) as SOEditText? ?: return@search null
                    searchMissingId = R.id.tv_found_index
                    val tvFoundIndex = ViewBindings.findChildViewById(layoutSearch, R.id.tv_found_index) as TextView? ?: return@search null
                    // The arguments must follow the order of the SearchToolbarBinding constructor.
                    // The root cast assumes layout_search is a ConstraintLayout.
                    SearchToolbarBinding(layoutSearch as ConstraintLayout, btnDone, btnNext, btnPrevious, btnSetting, imgNext, imgPrevious, searchIcon, searchInputWrapper, searchNext, searchPrevious, searchTextClear, searchTextInput, tvFoundIndex)
                } ?: throw NullPointerException("Missing required view with ID: " + layoutSearch.resources.getResourceName(searchMissingId))
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@bind null
                // The toolbar view is bound with the same binding type as the search layout, but
                // through bind rather than the manual lookups above.
                val toolbarBinding = SearchToolbarBinding.bind(toolbar)
                missingId = R.id.tv_desc
                ViewBindings.findChildViewById(view, R.id.tv_desc) as TextView? ?: return@bind null
                missingId = R.id.tv_loading
                ViewBindings.findChildViewById(view, R.id.tv_loading) as TextView? ?: return@bind null
                missingId = R.id.tv_title
                ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? ?: return@bind null
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById(view, R.id.web_view) as WebView? ?: return@bind null
                // The root cast requires the inflated layout's top view to be a ConstraintLayout.
                // The views found only for presence are not stored.
                WebViewBinding(view as ConstraintLayout, constraintLoading, constraintPlaceHolder, adBinding, searchBinding, toolbarBinding, webView)
            }
            // Suppose constraint_loading, constraint_place_holder and everything through
            // layout_search are found, but toolbar is absent. Then missingId holds R.id.toolbar,
            // and the message ends with that ID's full resource name.
            binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        13 -> (owner as LifeTimeSubscriptionActivity).run { finish() }
        14 -> (owner as SearchActivity).run { finish() }
        15 -> (owner as FeedbackActivity).run { finish() }
        16 -> (owner as SettingActivity).run { finish() }
        17 -> (owner as SnapDocActivity).run { finish() }
        18 -> (owner as SnapResultActivity).run { finish() }
        19 -> (owner as ConvertFolderFragment).run {
            // In selection mode, a back action leaves selection instead of leaving the screen.
            // Selection mode is switched off, every file in dataSnapshot is unselected, the whole
            // list is redrawn, and refreshSelectionUi updates the rest of the screen. Only a later
            // back action pops the back stack.
            if (adapter.selectionMode) {
                adapter.selectionMode = false
                for (file in adapter.dataSnapshot) {
                    file.setIsSelected(false)
                }
                adapter.notifyDataSetChanged()
                refreshSelectionUi()
            } else {
                parentFragmentManager.popBackStack()
            }
            // Unit gives this branch an explicit result, as with the other branches that return
            // nothing.
            Unit
        }
        20 -> (owner as MultiImageFragment).run { parentFragmentManager.popBackStack(); Unit }
        21 -> (owner as HiltViewBindingFragment<*>).run {
            // When hiltInjected is true, the flag is cleared and inject() runs without navigating.
            // The following call then pops the back stack.
            if (hiltInjected) {
                hiltInjected = false
                inject()
            } else {
                parentFragmentManager.popBackStack()
            }
            Unit
        }
        // Same pattern as codes 5 and 6: the host activity must be a ToolFileActivity, or the cast
        // throws.
        22 -> (owner as ToolSelectFragment).run { requireActivity() as ToolFileActivity }
        23 -> (owner as ToolSelectFragmentAlt).run { requireActivity() as ToolFileActivity }
        24 -> (owner as SplitPreviewFragment).run { parentFragmentManager.popBackStack(); Unit }
        25 -> (owner as SplashMainActivity).run {
            // The walkthrough screen is started before the splash activity finishes. The flags are
            // assigned as a whole, replacing any flags already on the intent.
            val intent = Intent(this, WalkThoughtActivity::class.java)
            intent.flags = 268468224
            startActivity(intent)
            finish()
        }
        else -> {
            (owner as App).saveCloudApiKey(AdsRemoteConfig.cloudKey)
            // The cloud key is saved on the calling thread first. The fetch then runs in a new
            // standalone IO scope, and invoke returns Unit without waiting for it.
            CoroutineScope(Dispatchers.IO).launch { RemoteConfigFetcher().fetch() }
            Unit
        }
    }
}
