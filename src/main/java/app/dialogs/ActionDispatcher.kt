/*
 * Routes adapter item clicks to per-screen handlers. Each ActionDispatcher is built with a screen
 * object and a kind number, and invoke casts the target and the four arguments to the types of the
 * matching branch before acting. The four arguments are the clicked item, its row binding, its
 * position and a further Int. Most branches read only the item, and a few use the position to
 * redraw one row. Branches rely on shared navigation, interstitial and sharing helpers, and the
 * ToolListFragment branch reads and writes DocumentViewModel state through the private
 * ViewModelLazy extensions at the end.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import app.concurrent.FragmentNavigator
import app.databinding.ActivitySplitBinding
import app.databinding.ConvertedFileBinding
import app.databinding.FileDetailGridBinding
import app.databinding.ImageTextBinding
import app.databinding.FileItemBinding as ItemFileConvertlBinding // item_file_convertl's binding, as MultiTypeAdapter makes it
import app.databinding.ItemFolderConvertedBinding
import app.databinding.ItemImagesBinding
import app.databinding.SettingItemBinding
import app.databinding.ToolItemBinding as ItemToolFileBinding // the tool rows (MultiTypeAdapter type 2) are ToolItemBinding: the cast threw on every tool click
import app.databinding.SplitItemBinding
import app.dialog.scan.NavigationArgs
import app.documents.DocScanner
import app.documents.DocTypes
import app.documents.MenuOption
import app.documents.OptionType
import app.filebrowser.ConvertFolderFragment
import app.filebrowser.FolderListFragment
import app.filemodel.FileItem
import app.filetools.FolderFile
import app.filetools.FolderFileDefaults
import app.filetools.ToolFile
import app.filetools.ToolFiles
import app.filetools.ToolType
import app.launch.isPdfFile
import app.launch.openDocFile
import app.launch.openDocumentWithOptions
import app.loader2.AppUtils
import app.permission.PermissionDialogFragment
import app.pickfile.ImagePickLambda
import app.pickfile.ToolListFragment
import app.remoteconfig.AdsRemoteConfig
import app.scan.search.ScanActionCallable
import app.toolselect.ToolSelectFragment
import app.toolselect.ToolSelectFragmentAlt
import app.ui.PdfPrintAdapter
import app.ui.adapters.IntentFactory
import app.ui.fragment.CreateFileFragment
import app.ui.fragment.TemplateListFragment
import app.context.AppContextHolder
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.common.AppActivity
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.data.model.ContentAssets
import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split.SplitActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.artifex.solib.a_2
import com.artifex.sonui.editor.BaseActivity
import com.artifex.sonui.editor.Utilities
import com.documentreader.documentviewer.office.R
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.content.ContextCompat
import feature.multiimage.MultiImageFragment
import app.permissions.PermissionHelper
import app.launch.showToast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import images.ImagesFragment
import images.NavigationAction
import java.io.File
import java.util.Arrays
import com.tom_roush.pdfbox.pdmodel.PDDocument
import app.settings.AppSettings
import share.ShareHelper
import split.SplitOption
import app.ranges.RangeType
import views.ViewUtils
import androidx.lifecycle.ViewModelLazy
import app.docviewer.DocumentViewModel

/**
 * Each instance serves one adapter. The kind selects a branch in invoke, and target must be the
 * screen type that branch casts to, or the cast throws ClassCastException at click time. Any kind
 * outside 0 through 10 falls to the SplitActivity branch.
 */
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped. Each branch's bare casts both check the types and smart-cast the
     * values for the rest of that branch, so an adapter that passes a different item or binding
     * type throws here rather than later.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit = when (kind) {
        0 -> with(target as OptionBottomDialog) {
            p1 as  MenuOption
            p2 as SettingItemBinding
            p3 as Int
            p4 as Int
            val type = p1.type
            Log.d("XXXXXXXXXXXXXXXXXXXX", "initListener: " + type.name)
            // The settings snapshot is read for every option, but only KEEP_SCREEN_ON changes and
            // saves it.
            val appSettings = AppSettings.getUserData()
            when (type) {
                OptionType.PRINT -> try {
                    // PRINT takes the context from whichever activity base class hosts the dialog.
                    // A host of neither type throws ClassCastException, which the catch below
                    // turns into the error toast.
                    val activity =
                        if (requireActivity() is AppActivity<*>) (requireActivity() as AppActivity<*>).localizedContext
                        else (requireActivity() as BaseActivity).primaryBaseActivity
                    // The PDF is opened with an empty password only to count its pages, and use
                    // closes it before printing. A null file, an unreadable file or a
                    // password-protected PDF throws here and ends in the toast.
                    val pageCount = PDDocument.load(
                        file!!, ""
                    ).use { it.numberOfPages }
                    val printManager = activity!!.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    // The file name becomes the print job name, and the page count found above
                    // goes to the print adapter.
                    printManager.print(
                        file!!.getName(),
                        PdfPrintAdapter(pageCount, requireContext(), file),
                        PrintAttributes.Builder().build()
                    )
                } catch (e: Exception) {
                    requireContext().showToast(R.string.sodk_editor_doc_open_error)
                }

                OptionType.SHARE_DOCUMENT -> ShareHelper.shareFile(requireContext(), file)
                OptionType.RENAME -> {
                    Log.d("log_rename", "initListener: Option.Type.RENAME")
                    listener?.onFileClick(docFile)
                }
                OptionType.INFORMATION -> listener?.onFileRemoved(docFile)
                OptionType.DELETE -> listener?.onFileOptionChanged(docFile, position, true)
                OptionType.CONVERT_FILE -> {
                    startActivity(NavigationArgs.toolFileIntent(requireContext(), docFile, 12))
                }
                OptionType.BOOKMARK -> DocScanner.toggleFlag(docFile)
                OptionType.HIDDEN -> listener?.onFileRenamed(docFile)
                OptionType.REMOVE_RECENT -> {
                    // The load runs in the dialog's lifecycleScope without being awaited, because
                    // dismiss() follows in the same click.
                    lifecycleScope.launch { loadDocFile() }
                }
                OptionType.KEEP_SCREEN_ON -> {
                    // The option's checked state is copied into the snapshot and saved at once, so
                    // the setting survives without any further save step.
                    appSettings.keepScreen = p1.isCheck;
                    AppSettings.saveUserData(appSettings);

                }
                else -> {}
            }
            // Every option closes the dialog, including unhandled ones. A PRINT failure also
            // reaches this point, because its catch swallows the exception.
            dismiss()
        }
        1 -> with(target as CreateFileFragment) {
            p1 as  ContentAssets
            p2 as ImageTextBinding
            p3 as Int
            p4 as Int
            try {
                Utilities.hideKeyboard(viewBindingLazy.value)
                // Whatever path a_2.b returns for the binding and the asset path is treated as a
                // local file.
                val path = a_2.b(viewBindingLazy.value, p1.path)
                val file = File(path)
                var colorId = 0
                // The loop does not break, so when several entries list the extension, the last
                // match in DocTypes.allTypes sets the colour. For example, if the second and
                // fourth entries both match, the fourth's colorBackgroundId wins. With no match,
                // colorId stays 0. A null extensionFile throws and ends in the error toast.
                for (docTypeItem in DocTypes.allTypes) {
                    if (docTypeItem.extensionFile!!.contains(file.extension)) {
                        colorId = docTypeItem.colorBackgroundId
                    }
                }
                // The template always opens for editing at page 1, through a file Uri rather than
                // the storage access framework.
                openDocumentWithOptions(viewBindingLazy.value, uri = Uri.fromFile(file), page = 1, isEditing = true, reopenDocs = true, openBySaf = false, typeOfDocument = colorId)
            } catch (e: java.lang.Exception) {
                requireContext().showToast(R.string.sodk_editor_error_opening)
            }
        }
        // Runs the same steps as kind 1 for TemplateListFragment rows, so a change to one body
        // applies equally to the other.
        2 -> with(target as TemplateListFragment) {
            p1 as  ContentAssets
            p2 as ImageTextBinding
            p3 as Int
            p4 as Int
            try {
                Utilities.hideKeyboard(viewBindingLazy.value)
                val path = a_2.b(viewBindingLazy.value, p1.path)
                val file = File(path)
                var colorId = 0
                for (docTypeItem in DocTypes.allTypes) {
                    if (docTypeItem.extensionFile!!.contains(file.extension)) {
                        colorId = docTypeItem.colorBackgroundId
                    }
                }
                openDocumentWithOptions(viewBindingLazy.value, uri = Uri.fromFile(file), page = 1, isEditing = true, reopenDocs = true, openBySaf = false, typeOfDocument = colorId)
            } catch (e: java.lang.Exception) {
                requireContext().showToast(R.string.sodk_editor_error_opening)
            }
        }
        3 -> with(target as ImagesFragment) {
            p1 as  FileItem
            p2 as ItemImagesBinding
            p3 as Int
            p4 as Int
            // Nothing opens directly here. A NavigationAction holding the fragment and the tapped
            // item is given to InterstitialManager.show, which controls when the follow-up runs.
            InterstitialManager.INSTANCE.show(
                requireActivity(),
                NavigationAction(0, this, p1),
                false
            )
        }
        4 -> with(target as SearchScannedImageActivity) {
            p1 as  FileItem
            p2 as ItemImagesBinding
            p3 as Int
            p4 as Int
            // Like kind 3 for the search screen, but it goes through
            // AppActivity.showInterstitialThen with a ScanActionCallable carrying the item.
            AppActivity.showInterstitialThen(this, ScanActionCallable(0, this, p1))
        }
        5 -> with(target as FolderListFragment) {
            p1 as  FolderFile
            p2 as ConvertedFileBinding
            p3 as Int
            p4 as Int
            // A folder row navigates with arguments built from its FolderFile; the binding and the
            // position are not read.
            FragmentNavigator.navigate(this, IntentFactory.folderArgs(p1))
        }
        6 -> with(target as ConvertFolderFragment) {
            p1 as  DocFile
            p2 as ItemFolderConvertedBinding
            p3 as Int
            p4 as Int
            val pFile = File(p1.file)
            // In selection mode a tap only toggles the item's flag and redraws row p3, so p3 must
            // be the item's adapter position. refreshSelectionUi then brings the rest of the
            // screen in line.
            if (adapter.selectionMode) {
                p1.isSelected = !p1.isSelected
                adapter.notifyItemChanged(p3)
                refreshSelectionUi()
            } else {
                // Outside selection mode, canNavigate decides between opening and sharing. When it
                // is false, the tapped file is shared instead of opened.
                if (canNavigate) {
                    // The match is on the enum constant's name string, so renaming the IMAGE
                    // constant would send images down the else path without any compile error.
                    when (folderFile.type.name) {
                        "IMAGE" -> {
                            val bundle: Bundle = NavigationArgs.imageViewerArgs(pFile.path, pFile.name)
                            FragmentNavigator.navigate(this, bundle)
                        }
                        else -> {
                            // A directory is wrapped as a FolderFile and opened as a folder. A
                            // plain file opens through openDocFile using the DocFile itself.
                            if (pFile.isDirectory) {
                                FragmentNavigator.navigate(
                                    this,
                                    IntentFactory.folderArgs(
                                        FolderFileDefaults.fromFile(
                                            pFile
                                        )
                                    )
                                )
                            } else {
                                requireActivity().openDocFile(
                                    p1
                                )
                            }
                        }
                    }
                } else {
                    ShareHelper.shareFile(
                        requireActivity(),
                        pFile
                    )
                }
            }
        }
        7 -> with(target as ToolListFragment) {
            p1 as ToolFile
            p2 as ItemToolFileBinding
            p3 as Int
            p4 as Int

            // The tapped tool is stored first, because the busy flag and hasMatchingTool below
            // read it back from the view model.
            viewModel.toolState = p1
            val consent = AdsRemoteConfig.cloudKey
            val toolTitle = getString(p1.name)
            var application = App.instance
            // The logged tool_name is the localized title from getString, so the same tool logs
            // different names on devices set to different languages.
            val analytics = FirebaseAnalytics.getInstance(AppContextHolder.appContext())
            val bundle = Bundle()
            bundle.putString("tool_name", toolTitle)
            analytics.logEvent("access_tool_name", bundle)
            // When an input file is already chosen, ZIP_FILES and MERGE_PDF set busy and go to the
            // tool screen, while other tools run directly in the activity. If hasMatchingTool is
            // false, a RewardAdDialog is shown instead and no tool starts.
            if (hasInputFile) {
                viewModel.busy =
                    viewModel.toolState?.type == ToolType.ZIP_FILES || viewModel.toolState?.type == ToolType.MERGE_PDF
                if (viewModel.hasMatchingTool()) {
                    if (viewModel.busy) FragmentNavigator.navigate(this, NavigationArgs.toolArgs(p1, 0))
                    else lazyActivity.value.runToolAction()
                } else FragmentNavigator.showDialog(this, RewardAdDialog())
            } else if (p1 == ToolFiles.imageToPdf) {
                val context = requireContext()
                // Before Android 11 storage access depends on the runtime permissions
                val isGranted = if (Build.VERSION.SDK_INT < 30) {
                    val permissions = Arrays.copyOf(PermissionHelper.storagePermissions, 2)
                    // 0 is the value of PackageManager.PERMISSION_GRANTED, so both copied
                    // permissions must be granted for the picker path.
                    permissions.all { ContextCompat.checkSelfPermission(context, it) == 0 }
                } else {
                    // On API 30 and above, only all-files access counts as granted.
                    Environment.isExternalStorageManager()
                }
                // When access is granted, ImagePickLambda runs after an interstitial. Otherwise
                // only the permission dialog appears, and the tap has no further effect.
                if (isGranted) AppActivity.showInterstitialThen(lazyActivity.value, ImagePickLambda(this, 1))
                else FragmentNavigator.showDialog(this, PermissionDialogFragment())
            }
            else if(p1==ToolFiles.createDocument) {
                val intent = Intent(requireContext(), CreateFileActivity::class.java)
                // When AppUtils.loadVersion is 3, the create screen starts at once. Any other
                // value routes the same intent through an interstitial first.
                if (AppUtils.loadVersion == 3) startActivity(intent)
                else AppActivity.showInterstitialThen(
                    lazyActivity.value,
                    ScanActionCallable(2, this, intent))
            }
            else FragmentNavigator.navigate(this, NavigationArgs.toolArgs(p1, 0))
        }
        8 -> with(target as MultiImageFragment) {
            p1 as  Image
            p2 as FileDetailGridBinding
            p3 as Int
            p4 as Int
            // Toggles the image's selection, redraws only row p3, and then lets the fragment
            // recompute its selection state.
            p1.isSelect = !p1.isSelect
            adapter.notifyItemChanged(p3)
            updateSelectionState()
        }
        9 -> with(target as ToolSelectFragment) {
            p1 as  DocFile
            p2 as ItemFileConvertlBinding
            p3 as Int
            p4 as Int
            val file = File(p1.file)
            // A missing file stops with a toast. For idType 3 the file must also pass isPdfFile,
            // otherwise an opening-error toast replaces onFileClicked.
            if (!file.exists()) {
                requireContext().showToast(R.string.title_file_not_exists)
            } else {
                if (p1.idType == 3) {
                    if (!isPdfFile(file)) {
                        requireContext().showToast(
                            R.string.sodk_editor_error_opening
                        )
                    } else onFileClicked(p1)
                } else onFileClicked(p1)
            }
        }
        // Applies the same existence and PDF checks as kind 9, for ToolSelectFragmentAlt.
        10 -> with(target as ToolSelectFragmentAlt) {
            p1 as  DocFile
            p2 as ItemFileConvertlBinding
            p3 as Int
            p4 as Int
            val file = File(p1.file)
            if (!file.exists()) {
                requireContext().showToast(R.string.title_file_not_exists)
            } else {
                if (p1.idType == 3) {
                    if (!isPdfFile(file)) {
                        requireContext().showToast(
                            R.string.sodk_editor_error_opening
                        )
                    } else onFileClicked(p1)
                } else onFileClicked(p1)
            }
        }
        else -> with(target as SplitActivity) {
            // Every kind not matched above ends here, so the target must be a SplitActivity and
            // the item a SplitOption.
            p1 as  SplitOption
            p2 as SplitItemBinding
            p3 as Int
            p4 as Int
            (adapterView.dataSnapshot as List<Any?>).forEach { (it as SplitOption).selected = false }
            // Selection is single-choice: the loop above clears every option, then the tapped one
            // is set and the whole list redrawn, since the previously selected row's position is
            // not tracked.
            p1.selected = true
            adapterView.notifyDataSetChanged()
            val binding1: ActivitySplitBinding = binding as ActivitySplitBinding
            // All three panels are hidden before one is shown, so switching options never leaves
            // two visible. For example, CUSTOM_RANGE ends with only layoutSplit1 shown, and
            // ALL_PAGE shows none.
            ViewUtils.hide(binding1.layoutSplit1)
            ViewUtils.hide(binding1.layoutSplit2)
            ViewUtils.hide(binding1.layoutSplit3)
            // The chosen option is stored in the view model before the panel switch, so it is set
            // even for ALL_PAGE, which shows no panel.
            viewModel.selectedSplit = p1
            when (p1.type) {
                RangeType.CUSTOM_RANGE -> ViewUtils.show(binding1.layoutSplit1)
                RangeType.FIXED_RANGE -> ViewUtils.show(binding1.layoutSplit2)
                RangeType.ALL_PAGE -> {}
                RangeType.DELETE_PAGE -> ViewUtils.show(binding1.layoutSplit3)
            }
        }
    }

}

// ToolListFragment.viewModel is the ViewModelLazy of its DocumentViewModel (case 7): its members read through it.
private var ViewModelLazy<*>.toolState: ToolFile?
    get() = (value as DocumentViewModel).toolState
    set(tool) { (value as DocumentViewModel).toolState = tool }
/**
 * Each accessor casts the lazy's value. That access creates the DocumentViewModel on first use and
 * then returns the cached instance, so toolState and busy always touch the same object.
 */
private var ViewModelLazy<*>.busy: Boolean
    get() = (value as DocumentViewModel).busy
    set(busy) { (value as DocumentViewModel).busy = busy }
/**
 * Delegates to the view model. In kind 7 its result decides between running the selected tool and
 * showing the reward dialog.
 */
private fun ViewModelLazy<*>.hasMatchingTool() = (value as DocumentViewModel).hasMatchingTool()
