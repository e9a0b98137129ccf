/*
 * Opens the per-item options menu for a DocFile on whichever screen owns the list: target holds
 * that screen and type says which class it is. Each branch receives the file, its position and the
 * tapped view. Types 0, 1 and 3 launch the fragment from newDocFragmentDefault in the activity
 * scope, and type 3 first hides the search keyboard. Type 2 and the default branch build an
 * OptionBottomDialog themselves. They pass the file, position and an option list as its arguments
 * and show it with the owner's child fragment manager.
 */
package app.detail.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.documents.MenuOption;
import app.documents.MenuOptions;
import kotlin.jvm.functions.Function3;
import app.dialogs.OptionBottomDialog;
import app.filelist.FileListFragment;
import app.util.CommonUtilsKt;
import app.support.AppCallbacks;
import app.launch.DocumentUtils;
import androidx.viewbinding.ViewBindings;
import feature.multiimage.MultiImageFragment;

import java.util.ArrayList;

/**
 * Opens the option menu for a document item; {@link #type} selects the owning screen.
 */
public final class DocFileActionHandler implements Function3<Object, Object, Object, Object> {
    /**
     * Must match the class of target: 0 DetailActivity, 1 ImageDetailActivity, 2 FileListFragment,
     * 3 SearchActivity, any other value PageNumberHandler. A mismatch throws ClassCastException at
     * the cast.
     */
    public final int type;
    /**
     * Held as Object because one class serves several owner types; each branch casts it.
     */
    public final Object target;

    public DocFileActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) obj4;
                DocFile docFile = (DocFile) obj;
                int intValue = ((Integer) obj2).intValue();
                View view = (View) obj3;
                int companionVar = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                CommonUtilsKt.checkNotNullParameter(view, "v");
                int optionIndex = OptionBottomDialog.DEFAULT_INDEX;
                DocumentUtils.launchInActivityScope(detailActivity, AppCallbacks.Companion.newDocFragmentDefault(docFile, intValue));
                return unit;
            case 1:
                ImageDetailActivity imageDetailActivity = (ImageDetailActivity) obj4;
                DocFile docFile2 = (DocFile) obj;
                int intValue2 = ((Integer) obj2).intValue();
                View view2 = (View) obj3;
                int companionVar2 = ImageDetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(imageDetailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile2, "docFile");
                CommonUtilsKt.checkNotNullParameter(view2, "v");
                int optionIndex2 = OptionBottomDialog.DEFAULT_INDEX;
                DocumentUtils.launchInActivityScope(imageDetailActivity, AppCallbacks.Companion.newDocFragmentDefault(docFile2, intValue2));
                return unit;
            case 2:
                FileListFragment fileListFragment = (FileListFragment) obj4;
                DocFile docFile3 = (DocFile) obj;
                int intValue3 = ((Integer) obj2).intValue();
                View view3 = (View) obj3;
                int companionVar3 = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(fileListFragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile3, "docFile");
                CommonUtilsKt.checkNotNullParameter(view3, "v");
                // When fileType is 0 the menu gets a fixed list of seven options: share, rename,
                // information, print, hidden, remove recent and delete. Any other fileType uses
                // MenuOptions.getFileOptions().
                ArrayList folderOptions = fileListFragment.fileType == 0
                        ? kotlin.collections.CollectionsKt.arrayListOf(new MenuOption[]{MenuOptions.share, MenuOptions.rename, MenuOptions.information, MenuOptions.print, MenuOptions.hidden, MenuOptions.removeRecent, MenuOptions.delete}) : MenuOptions.getFileOptions();
                OptionBottomDialog optionBottomDialog = new OptionBottomDialog();
                // The file, its position and the option list travel to the dialog in its argument
                // bundle under these three keys.
                optionBottomDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("docFile_bundle", docFile3), new kotlin.Pair("pos_bundle", Integer.valueOf(intValue3)), new kotlin.Pair("bundle_list", folderOptions)}));
                optionBottomDialog.show(fileListFragment.getChildFragmentManager(), "OptionBottomDialog");
                return unit;
            case 3:
                SearchActivity searchActivity = (SearchActivity) obj4;
                DocFile docFile4 = (DocFile) obj;
                int intValue4 = ((Integer) obj2).intValue();
                View view4 = (View) obj3;
                int companionVar4 = SearchActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(searchActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile4, "docFile");
                CommonUtilsKt.checkNotNullParameter(view4, "v");
                // Hides the keyboard of the search field, when that field exists, before the menu
                // is launched.
                EditText editText = searchActivity.toolbarHelper.searchEditText;
                if (editText != null) {
                    DocumentUtils.hideKeyboard(searchActivity, editText);
                }
                int optionIndex4 = OptionBottomDialog.DEFAULT_INDEX;
                DocumentUtils.launchInActivityScope(searchActivity, AppCallbacks.Companion.newDocFragmentDefault(docFile4, intValue4));
                return unit;
            default:
                feature.multiimage.PageNumberHandler multiImageFragment = (feature.multiimage.PageNumberHandler) obj4;
                DocFile docFile5 = (DocFile) obj;
                int intValue5 = ((Integer) obj2).intValue();
                View view5 = (View) obj3;
                int companionVar5 = MultiImageFragment.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(multiImageFragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile5, "docFile");
                CommonUtilsKt.checkNotNullParameter(view5, "v");
                // Default branch: marks the item selected and redraws its row before the dialog is
                // shown.
                docFile5.setIsSelected(true);
                RecyclerView.Adapter adapter = multiImageFragment.adapterGrid;
                // adapterGrid must be set by now. If it is null, throwUninitializedProperty throws
                // and no dialog appears, although the item is already marked selected.
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapterGrid");
                    throw null;
                }
                adapter.notifyItemChanged(intValue5);
                // Uses the folder option list, unlike type 2, which uses the file lists.
                ArrayList folderOptions2 = MenuOptions.getFolderOptions();
                OptionBottomDialog optionBottomDialog2 = new OptionBottomDialog();
                optionBottomDialog2.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("docFile_bundle", docFile5), new kotlin.Pair("pos_bundle", Integer.valueOf(intValue5)), new kotlin.Pair("bundle_list", folderOptions2)}));
                optionBottomDialog2.show(multiImageFragment.getChildFragmentManager(), "OptionBottomDialog");
                return unit;
        }
    }
}
