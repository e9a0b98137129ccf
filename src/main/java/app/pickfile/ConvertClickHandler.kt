/*
 * Routes callbacks of SelectFileFragment by the constructor id, casting each value to the type its
 * branch expects and returning Unit. Ids 0 and 1 react to state (convert button visibility, an
 * empty file list), 2 and 3 to view clicks, and 4 to the convert request. Any other id forwards a
 * search string to the view model. The convert branch logs an analytics event, then either runs
 * the tool on the host ToolFileActivity or shows a no-internet or reward-ad dialog there.
 */
package app.pickfile

import android.net.ConnectivityManager
import android.view.View
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.context.AppContextHolder
import app.dialogs.NoInternetDialog
import app.dialogs.RewardAdDialog
import app.launch.launchInActivityScope
import prefs.FileNameUtils
import app.remoteconfig.AdsRemoteConfig
import views.hide
import views.show

/**
 * Callbacks of [SelectFileFragment], chosen by [id]: convert button visibility,
 * empty file list, toolbar and lifetime-premium clicks, the convert request and search.
 */
class ConvertClickHandler(private val fragment: SelectFileFragment, private val id: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (id) {
            0 -> {
                // Each branch casts without checking, so a value of the wrong type throws
                // ClassCastException.
                val v = value as Boolean;
                val f = SelectFileFragment.START_TAB;
                if (v) {
                    fragment.getBinding().btnConvert.show()
                } else {
                    fragment.getBinding().btnConvert.hide()
                }
                Unit
            }
            1 -> {
                val v = value as ArrayList<*>;
                val f = SelectFileFragment.START_TAB;
                if (v.isEmpty()) {
                    // A zero delay still queues the task on the layout's message queue, so it runs
                    // after the current callback returns rather than inline.
                    fragment.getBinding().contentLayout.postDelayed(
                        EmptyListTask(
                            fragment,
                            20
                        ), 0L
                    )
                }
                Unit
            }
            2 -> {
                val v = value as View;
                val f = SelectFileFragment.START_TAB;
                fragment.toolbarHelper.toggleSearch()
                Unit
            }
            3 -> {
                val v = value as View;
                val f = SelectFileFragment.START_TAB;
                fragment.startActivity(
                    LifeTimeSubscriptionActivity.Companion.newIntent(
                        fragment.requireActivity()
                    )
                )
                Unit
            }
            4 -> {
                val v = value as View;
                val f = SelectFileFragment.START_TAB;
                val vip = AdsRemoteConfig.cloudKey;
                val app = App.instance;
                // Reads the "vip" flag, defaulting to false, which picks the event name below.
                val isVip = FileNameUtils.getPrefBoolean("preference_file_key", 0, "vip", false);
                // The bundle is shared through AdsRemoteConfig; clearing it first keeps only this
                // request's key in the logged event.
                AdsRemoteConfig.bundle.clear();
                AdsRemoteConfig.bundle.putBoolean("convertFileRequest", true);
                FirebaseAnalytics.getInstance(AppContextHolder.appContext()).logEvent(
                    if (isVip) "premium_request_convert" else "not_premium_request_convert",
                    AdsRemoteConfig.bundle
                );

                // A matching tool runs its action directly, with no connectivity check or dialog.
                if (fragment.viewModel.hasMatchingTool()) {
                    (fragment.lazyChipLoader.value as ToolFileActivity).runToolAction()
                } else {
                    val cm = AppContextHolder.appContext().getSystemService("connectivity") as ConnectivityManager;
                    val activeNetwork = cm.activeNetworkInfo;
                    // A connecting network counts as connected; a null active network means
                    // offline.
                    val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting;
                    if (!isConnected) {
                        (fragment.lazyChipLoader.value as ToolFileActivity).launchInActivityScope(
                            NoInternetDialog()
                        )
                    } else {
                        val vip1 = RewardAdDialog.DEFAULT_VALUE;
                        (fragment.lazyChipLoader.value as ToolFileActivity).launchInActivityScope(
                            RewardAdDialog()
                        )
                    }
                }
                Unit
            }
            else -> {
                // Every id outside 0 to 4 lands here, so such a handler must be given a String.
                val v = value as String;
                val f = SelectFileFragment.START_TAB;
                fragment.viewModel.search(v)
                Unit
            }
        }
    }
}
