/*
 * One two-argument click callback serves several screens. actionType picks which screen type the
 * target is and how the item and Integer position are read. Each branch casts target, obj and obj2
 * to that screen's types, so a target that does not match actionType throws ClassCastException.
 * Depending on the branch, it launches a folder-rule task, opens an options bottom sheet, places a
 * signature, opens a document, or toggles a favorite. Every branch returns Unit.
 */
package app.ui.adapters;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;
import com.documentreader.documentviewer.office.R;


import androidx.viewbinding.ViewBindings;

import app.util.CommonUtilsKt;

import app.dialogs.OptionBottomDialog;

import app.documents.DocScanner;
import app.documents.MenuOptions;

import app.filebrowser.ConvertFolderFragment;

import app.filelist.FileListFragment;

import app.filemodel.FileItem;

import app.launch.DocumentUtils;

import app.support.AppCallbacks;

import feature.multiimage.PageNumberHandler;
import feature.multiimage.ToggleFavoriteCoroutine;


import images.ImagesFragment;

import app.settings.AppSettings;


import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

public final class ClickActionHandler implements Function2<Object, Object, Object> {
    public final int actionType;
    public final Object target;

    /**
     * actionType must match target's class: 0 BlockFolderActivity, 1 ImagesFragment, 2
     * SearchScannedImageActivity, 3 PdfSignViewActivity, 4 FileListFragment, 5
     * ConvertFolderFragment, and any other value PageNumberHandler.
     */
    public ClickActionHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int type = actionType;
        Object delegate = target;
        switch (type) {
            case 0: {
                BlockFolderActivity activity = (BlockFolderActivity) delegate;
                FolderRule folderRule = (FolderRule) obj;
                int position = (Integer) obj2;
                IntentFactory baseBindingFragment = BlockFolderActivity.defaultSpacing;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(folderRule, "folderRule");
                // Runs FolderRuleActionTask on the activity's lifecycle scope, so the work is
                // cancelled if the activity is destroyed before it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FolderRuleActionTask(activity, position, folderRule, null));
                return unit;
            }
            case 1: {
                ImagesFragment fragment = (ImagesFragment) delegate;
                FileItem scannedImages = (FileItem) obj;
                int position = (Integer) obj2;
                int defaultValue = ImagesFragment.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(scannedImages, "scannedImages");
                DocScanner docScanner = DocScanner.INSTANCE;
                // The scanned image becomes a DocFile built from its path, so it can go to the
                // same options dialog used for documents.
                DocFile docFile = DocScanner.toDocFile(new File(scannedImages.path));
                ArrayList folderOptions = MenuOptions.getFolderOptions();
                OptionBottomDialog optionBottomDialog = new OptionBottomDialog();
                // The dialog gets the document, position and folder option list under these three
                // bundle keys. Case 5 builds the same bundle.
                optionBottomDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("docFile_bundle", docFile), new Pair("pos_bundle", Integer.valueOf(position)), new Pair("bundle_list", folderOptions)));
                optionBottomDialog.show(fragment.getChildFragmentManager(), "optionBottomDialog");
                return unit;
            }
            case 2: {
                SearchScannedImageActivity activity = (SearchScannedImageActivity) delegate;
                FileItem scannedImage = (FileItem) obj;
                int position = (Integer) obj2;
                int defaultPosition = SearchScannedImageActivity.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(scannedImage, "scannedImage");
                int defaultIndex = OptionBottomDialog.DEFAULT_INDEX;
                DocScanner docScanner = DocScanner.INSTANCE;
                // Opens the same kind of options sheet as case 1, but it is built by the companion
                // factory. It is shown on the activity's fragment manager, tagged with the dialog
                // class name.
                AppCallbacks.Companion.newDocListFragment(DocScanner.toDocFile(new File(scannedImage.path)), position, MenuOptions.getFolderOptions()).show(activity.getSupportFragmentManager(), OptionBottomDialog.class.getName());
                return unit;
            }
            case 3: {
                PdfSignViewActivity activity = (PdfSignViewActivity) delegate;
                File data = (File) obj;
                ((Integer) obj2).intValue();
                PdfSignViewActivity.Companion baseBindingFragment2 = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(data, "data");
                // The picked signature file is placed using the default signature field height for
                // both dimensions. The position argument is only unboxed and otherwise unused.
                activity.placeSignature(data, activity.getResources().getDimension(R.dimen.sign_field_default_height), activity.getResources().getDimension(R.dimen.sign_field_default_height));
                PopupWindow popupWindow = activity.popupMenu;
                // The popup field may be null, so it is dismissed only when set.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return unit;
            }
            case 4: {
                FileListFragment fragment = (FileListFragment) delegate;
                DocFile d = (DocFile) obj;
                ((Integer) obj2).intValue();
                int defaultType = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(d, "d");
                // If the file no longer exists on disk, an error toast is shown instead of opening
                // the document.
                if (new File(d.getFile()).exists()) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    CommonUtilsKt.checkNotNullWithName(requireActivity, "requireActivity(...)");
                    DocumentUtils.openDocFile(requireActivity, d, R.color.primary1, false);
                } else {
                    DocumentUtils.showToast(fragment.requireContext(), R.string.sodk_editor_error_opening);
                }
                return unit;
            }
            case 5: {
                ConvertFolderFragment fragment = (ConvertFolderFragment) delegate;
                DocFile docFile = (DocFile) obj;
                int position = (Integer) obj2;
                int defaultPosition = ConvertFolderFragment.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                // Same folder options and bundle keys as case 1, but the DocFile from the list is
                // used directly.
                ArrayList folderOptions = MenuOptions.getFolderOptions();
                OptionBottomDialog optionBottomDialog = new OptionBottomDialog();
                optionBottomDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("docFile_bundle", docFile), new Pair("pos_bundle", Integer.valueOf(position)), new Pair("bundle_list", folderOptions)));
                optionBottomDialog.show(fragment.getChildFragmentManager(), "optionBottomDialog");
                return unit;
            }
            default: {
                PageNumberHandler fragment = (PageNumberHandler) delegate;
                DocFile item = (DocFile) obj;
                int position = (Integer) obj2;
                int defaultPosition = PageNumberHandler.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(item, "docFile");
                // isFavorite2 is read before the flip: it says whether the item was a favorite.
                // (Mended: it was read after the flip, so starring removed the favorite row.)
                boolean isFavorite2 = item.isFavorite();
                // Flips the favorite flag. isFavorite2 still holds the state from before the flip.
                item.setIsFavorite(!item.isFavorite());
                ArrayList arrayList = DocScanner.recentDocs;
                // Removing first stops the item from appearing twice. An item that just lost its
                // favorite stays out of recentDocs.
                arrayList.remove(item);
                // If the item was not a favorite (it is one now), it gets the current time and goes to the
                // front of recentDocs. Otherwise its time resets to 0.
                if (!isFavorite2) {
                    item.setTimeFavorite(System.currentTimeMillis());
                    arrayList.add(0, item);
                }
                else item.setTimeFavorite(0L);
                // The change is saved on the IO dispatcher in a new scope that is not tied to the
                // fragment. The task receives the previous favorite state.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleFavoriteCoroutine(item, isFavorite2, null));
                RecyclerView.Adapter adapter = fragment.adapterGrid;
                // If adapterGrid is unset, the call ends with an exception, but the favorite flip
                // and the recentDocs change have already happened.
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapterGrid");
                    throw null;
                }
                // Example: a non-favorite at position 3 becomes a favorite, gets the current time
                // and moves to index 0 of recentDocs. The IO task receives false, and row 3 is
                // rebound.
                adapter.notifyItemChanged(position);
                return unit;
            }
        }
    }
}
