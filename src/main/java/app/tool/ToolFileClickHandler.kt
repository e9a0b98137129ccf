/*
 * Turns one callback value into an action on the hosting ToolFileActivity. The integer type, fixed
 * at construction, picks which branch runs on every invoke. Branches either open another screen,
 * toggle the activity's loading state or alert dialog, or log a tool result and then show a result
 * fragment or a failure toast. The argument's expected type depends on the branch: branches 0 and
 * 1 ignore it, branch 3 needs a nullable String, and every other branch needs a Boolean. Every
 * path returns Unit.
 */
package app.tool

import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.feature.setting.FeedbackActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.documentreader.documentviewer.office.R
import app.context.AppContextHolder
import app.launch.launchInActivityScope
import app.launch.showToast
import app.dialogs.FailedInitPurchaseDialog
import app.remoteconfig.AdsRemoteConfig
import app.filetools.ToolFiles
import app.filetools.FolderFileDefaults
import app.handlers.LoadingDialog
import app.nativead.NativeAdSupplier
import app.filebrowser.ConvertFolderFragment
import app.ui.adapters.IntentFactory
import feature.multiimage.MultiImageFragment

class ToolFileClickHandler(val activity: ToolFileActivity, val type: Int) :
    Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        when (type) {
            0 -> {
                // The device counts as offline when there is no active network or it is neither
                // connected nor connecting. In that case the failure dialog is shown instead of
                // the subscription screen.
                val connectivityManager =
                    AppContextHolder.getAppContext().getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val checkInternet = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                if (!checkInternet) {
                    (activity).launchInActivityScope(FailedInitPurchaseDialog())
                    return Unit
                }
                activity.startActivity(LifeTimeSubscriptionActivity.Companion.newIntent(activity))
            }

            1 -> {
                activity.startActivity(FeedbackActivity.newIntent(activity, ""))
            }

            2 -> {
                // true shows the alert dialog, but only while the view model holds a tool state.
                // false hides it through dismissIfShownLongEnough.
                val isLoading = o as Boolean
                if (isLoading) {
                    if (activity.viewModel.toolState != null) {
                        activity.dialogAlertControl.show(
                            fileActionListener = ToolFileActionListener(activity, 1),
                            backListener = NativeAdSupplier(17) as () -> Unit
                        )
                    }
                } else {
                    activity.dialogAlertControl.dismissIfShownLongEnough()
                }
            }

            3 -> {
                // A null or empty path counts as a failed PDF-to-image conversion. The failure is
                // logged and a toast is shown instead of the image fragment.
                val path = o as String?
                if (path.isNullOrEmpty()) {
                    AdsRemoteConfig.logToolUse(
                        activity.getString(ToolFiles.pdfToImage.name),
                        false
                    )
                    activity.showToast(R.string.convert_fail_do)
                    return Unit
                }
                AdsRemoteConfig.logToolUse(
                    activity.getString(ToolFiles.pdfToImage.name),
                    true
                )
                // The fragment title is the name of the view model's current file. When
                // fileLiveData holds null, it falls back to the converted_files string.
                val bundle = bundleOf(
                    "bundle_image_file" to path,
                    "bundle_name_file" to ((activity.viewModel.fileLiveData.value as java.io.File?)?.let { file ->
                        file.name
                    }
                        ?: activity.getString(R.string.converted_files))
                )
                activity.addFragment(
                    MultiImageFragment().apply { arguments = bundle }
                )
            }

            4 -> {
                val isLoading = o as Boolean
                activity.setLoading(isLoading)
            }

            5 -> {
                val isSuccess = o as Boolean
                AdsRemoteConfig.logToolUse(
                    activity.getString(ToolFiles.zipFiles.name),
                    isSuccess
                )
                // A successful zip opens the zip folder listing. A false result shows one toast
                // that covers both failure and a duplicate.
                if (isSuccess) {
                    activity.addFragment(
                        ConvertFolderFragment().apply { arguments = IntentFactory.folderArgs(FolderFileDefaults.zipFolder) }
                    )
                } else {
                    activity.showToast(R.string.zip_fail_or_duplicate)
                }
            }

            6 -> {
                val isSaving = o as Boolean
                activity.setLoading(isSaving)
            }

            else  -> {
                // Branches 4 and 6, and any other type value, just pass the Boolean to setLoading.
                // A non-Boolean argument makes the cast throw.
                val isLoading = o as Boolean
                activity.setLoading(isLoading)
            }
        }
        return Unit
    }
}
