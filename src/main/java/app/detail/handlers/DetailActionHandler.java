/*
 * Dispatches the single-argument callbacks of a DetailActivity. Each instance is built for one
 * callback with a fixed type, and invoke casts its argument to what that type expects: a DocFile,
 * an Integer, a Boolean, a String or a View. It then acts on the activity's favAdapter, view model
 * or binding. Branches that change the selection state held by favAdapter then call updateUi so
 * the screen reflects it. Search and load-state branches start FileSearchCoroutine on the view
 * model's scope and IO dispatcher, reading the view model's shared filter object. Every branch
 * ends by returning Unit.
 */
package app.detail.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import app.concurrent.NativeAdFlags;
import kotlin.jvm.functions.Function1;
import app.settings.AppSettings;
import app.util.CommonUtilsKt;
import app.ui.DocFileAdapter;
import app.ui2.DocListAdapter;
import app.databinding.FragmentDocDetailBinding;
import app.doc.filter.DocListViewModel;
import app.doc.filter.FileSearchCoroutine;
import app.dialogs.DeleteFileDialog;
import app.dialogs.SortDialogFragment;
import app.support.AppCallbacks;
import app.launch.DocumentUtils;
import app.loader2.FileListLoader;
import app.context.AppContextHolder;
import app.file.FileActions;
import prefs.FileNameUtils;
import views.ViewUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Single-argument callbacks of {@link DetailActivity}, selected by {@link #type}.
 */
public final class DetailActionHandler implements Function1<Object, Object> {
    /**
     * Fixed at construction and selects the branch of invoke; 13 and above all reach the default
     * branch. A value whose branch expects another argument type fails with a ClassCastException
     * at the cast.
     */
    public final int type;
    public final DetailActivity activity;

    public DetailActionHandler(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        // Zero fallback: it is the false result of the ad condition in type 2 and the
        // selected-file count in the default branch when favAdapter is null.
        int defaultValue = 0;
        DetailActivity detailActivity = this.activity;
        switch (i) {
            // Type 0, a long press on an item, acts only outside selection mode: it flips the
            // item's selected flag, enters selection mode and refreshes the UI. In selection mode
            // the call changes nothing. favAdapter must be non-null here, or checkNotNull throws.
            case 0:
                DocFile docFile = (DocFile) obj;
                int companionVar = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                DocFileAdapter docAdapter = detailActivity.favAdapter;
                CommonUtilsKt.checkNotNull(docAdapter);
                if (!docAdapter.selectionMode) {
                    docFile.setIsSelected(!docFile.isSelected());
                    DocFileAdapter docAdapter2 = detailActivity.favAdapter;
                    if (docAdapter2 != null) {
                        docAdapter2.setSelectionMode(true);
                    }
                    detailActivity.updateUi();
                }
                return unit;
            // Type 1 loads a native ad through the loader held by homeAdsViewModel, keyed by the
            // Integer argument; for example, 3 gives the key home_tab_native_3.
            case 1:
                int intValue = ((Integer) obj).intValue();
                int companionVar2 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                ((FileListLoader) detailActivity.homeAdsViewModel.getValue()).load("home_tab_native_" + intValue);
                return unit;
            // Type 2 acts only when the Boolean is false; true leaves the list and UI untouched.
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int companionVar3 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                if (!booleanValue) {
                    DocListAdapter favAdapter = detailActivity.favAdapter;
                    if (favAdapter != null) {
                        ArrayList arrayList = detailActivity.getDetailViewModel().files;
                        App app = App.instance;
                        // The second setData argument is true only when the user is not vip, the
                        // fix_position_detail_native preference is false (its default is true) and
                        // NativeAdFlags.showDocumentListNative is set. For example, a non-vip user
                        // with the preference unset gets false, because the default true fails the
                        // second test.
                        favAdapter.setData(arrayList, !FileNameUtils.getBoolean("preference_file_key", 0, "vip", false)
                                && !FileNameUtils.getBoolean("preference_file_key", 0, "fix_position_detail_native", true)
                                && NativeAdFlags.showDocumentListNative ? true : defaultValue != 0);
                    }
                    detailActivity.updateUi();
                    break;
                }
                break;
            // Type 3 handles a load state. 1 shows the empty view, 2 reruns the file search with
            // the current filter and hides it, and 0 only hides it. Null or any other value does
            // nothing.
            case 3:
                Integer num = (Integer) obj;
                int companionVar4 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                if (num == null || num.intValue() != 1) {
                    if (num != null && num.intValue() == 2) {
                        DocListViewModel viewModel = detailActivity.getDetailViewModel();
                        Filter filter = viewModel.filter;
                        CommonUtilsKt.checkNotNullParameter(filter, "filter");
                        // The search runs on the IO dispatcher inside viewModelScope, so it is
                        // cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileSearchCoroutine(viewModel, filter, null));
                        ((FragmentDocDetailBinding) detailActivity.getBinding()).emptyView.hide();
                        break;
                    } else if (num != null && num.intValue() == 0) {
                        ((FragmentDocDetailBinding) detailActivity.getBinding()).emptyView.hide();
                        break;
                    }
                } else {
                    ((FragmentDocDetailBinding) detailActivity.getBinding()).emptyView.show();
                    break;
                }
                break;
            // Type 4 handles changed search text. The text is written into the shared filter
            // before the coroutine is launched, so the search reads the new query. The adapter
            // also stores the query and rebinds all rows.
            case 4:
                String str = (String) obj;
                int companionVar5 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(str, "it");
                detailActivity.getDetailViewModel().filter.setTextSearch(str);
                DocFileAdapter docFileAdapter = detailActivity.favAdapter;
                if (docFileAdapter != null) {
                    docFileAdapter.searchQuery = str;
                    docFileAdapter.notifyDataSetChanged();
                }
                DocListViewModel viewModel2 = detailActivity.getDetailViewModel();
                Filter filter2 = viewModel2.filter;
                CommonUtilsKt.checkNotNullParameter(filter2, "filter");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileSearchCoroutine(viewModel2, filter2, null));
                break;
            // Type 5 hides the cslDefaultSet panel and clears adsEnabled on the shared
            // AppContextHolder. It also increments UserData's countListSetDefault and saves it
            // after incrementing, so the stored count includes this tap.
            case 5:
                View view = (View) obj;
                int companionVar6 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                ConstraintLayout cslDefaultSet = ((FragmentDocDetailBinding) detailActivity.getBinding()).cslDefaultSet;
                CommonUtilsKt.checkNotNullExpressionValue(cslDefaultSet, "cslDefaultSet");
                ViewUtils.hide(cslDefaultSet);
                UserData userData = AppSettings.getUserData();
                userData.setCountListSetDefault(userData.getCountListSetDefault() + 1);
                AppSettings.saveUserData(userData);
                App app2 = App.instance;
                AppContextHolder.getInstance().adsEnabled = false;
                break;
            // Type 6 opens the view model's selectedFile using its screenType; when selectedFile
            // is null the tap does nothing.
            case 6:
                View view2 = (View) obj;
                int companionVar7 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view2, "it");
                File file = detailActivity.getDetailViewModel().selectedFile;
                if (file != null) {
                    FileActions.openFile(detailActivity.getDetailViewModel().screenType, detailActivity, file);
                    break;
                }
                break;
            // Type 7 acts only when scrollOffset holds a list: it launches the
            // newNumberFileFragment sized by that list, so 4 entries give 4. A null value does
            // nothing.
            case 7:
                View view3 = (View) obj;
                int companionVar8 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view3, "it");
                ArrayList value = (ArrayList) detailActivity.getDetailViewModel().scrollOffset.getValue();
                if (value != null) {
                    int deleteIndex = DeleteFileDialog.DEFAULT_INDEX;
                    DocumentUtils.launchInActivityScope(detailActivity, AppCallbacks.Companion.newNumberFileFragment(value.size()));
                    break;
                }
                break;
            // Type 8 opens the sort dialog with the current filter object placed in its arguments
            // under filter_bundle.
            case 8:
                View view4 = (View) obj;
                int companionVar9 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view4, "it");
                SortDialogFragment sortDialog = new SortDialogFragment();
                sortDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("filter_bundle", detailActivity.getDetailViewModel().filter)));
                DocumentUtils.launchInActivityScope(detailActivity, sortDialog);
                break;
            // Type 9 toggles the search field of the toolbar helper.
            case 9:
                View view5 = (View) obj;
                int companionVar10 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view5, "it");
                detailActivity.toolbarHelper.toggleSearch();
                break;
            // Type 10 shares one File per selected item's path. With a null adapter or an empty
            // selection, shareFiles receives an empty list.
            case 10:
                View view6 = (View) obj;
                int companionVar11 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view6, "it");
                ArrayList arrayList2 = new ArrayList<>();
                DocFileAdapter docAdapter3 = detailActivity.favAdapter;
                if (docAdapter3 != null) {
                    for (DocFile docFile2 : (ArrayList<DocFile>) docAdapter3.getSelectedFiles()) {
                        arrayList2.add(new File(docFile2.getFile()));
                    }
                }
                FileActions.shareFiles(detailActivity, arrayList2);
                break;
            // Type 11 toggles select-all when the adapter exists; updateUi runs either way.
            case 11:
                View view7 = (View) obj;
                int companionVar12 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view7, "it");
                DocFileAdapter docAdapter4 = detailActivity.favAdapter;
                if (docAdapter4 != null) {
                    docAdapter4.toggleSelectAll();
                }
                detailActivity.updateUi();
                break;
            // Type 12 leaves selection mode and refreshes the UI; when the adapter is null only
            // the refresh happens.
            case 12:
                View view8 = (View) obj;
                int companionVar13 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view8, "it");
                DocFileAdapter docAdapter5 = detailActivity.favAdapter;
                if (docAdapter5 != null) {
                    docAdapter5.setSelectionMode(false);
                }
                detailActivity.updateUi();
                break;
            // Any other type launches newNumberFileFragment with the number of selected files, or
            // 0 when favAdapter is null.
            default:
                View view9 = (View) obj;
                int companionVar14 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view9, "it");
                int deleteIndex2 = DeleteFileDialog.DEFAULT_INDEX;
                DocFileAdapter docAdapter6 = detailActivity.favAdapter;
                DocumentUtils.launchInActivityScope(detailActivity, AppCallbacks.Companion.newNumberFileFragment(docAdapter6 != null ? docAdapter6.getSelectedFiles().size() : defaultValue));
                break;
        }
        return unit;
    }
}
