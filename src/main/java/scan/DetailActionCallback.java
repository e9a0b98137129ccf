/*
 * Each instance carries one kind, and invoke reads the activity's adapter, list view model and
 * binding before switching on that kind, so one class serves twelve screen actions. The actions
 * change the adapter's selection or data, start dialogs through
 * DocumentUtils.launchInActivityScope, or ask the activity to refresh. Several end by calling
 * updateSelectionUi so the selection state on screen matches the adapter. Every kind returns Unit.
 */
package scan;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

import app.dialogs.SortDialogFragment;
import app.databinding.ImageDetailBinding;
import app.file.FileActions;
import app.launch.DocumentUtils;
import app.loader2.FileListLoader;
import app.scan.ScanViewModel;
import app.support.AppCallbacks;
import app.ui.DocFileAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import views.ViewUtils;

/**
 * One-argument callbacks of ImageDetailActivity, by kind: 0 delete (count of the view model's
 * result list), 1 sort and filter, 2 search toggle, 3 share, 4 select all, 5 leave selection, 6
 * delete (count of the selection), 7 loading state, 8 scan status, 9 search text, 10 long click
 * (enter selection), 11 a list ad slot.
 */
public final class DetailActionCallback implements Function1<Object, Object> {
    public final ImageDetailActivity activity;
    public final int kind;

    public DetailActionCallback(ImageDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageDetailActivity activity = this.activity;
        // favAdapter may be null, so every use below checks it first.
        DocFileAdapter adapter = activity.favAdapter;
        ScanViewModel viewModel = activity.getListViewModel();
        ImageDetailBinding binding = (ImageDetailBinding) activity.getBinding();
        switch (kind) {
            case 0: {
                // The result list is null until the view model has set one, and in that case no
                // dialog opens.
                ArrayList value = (ArrayList) viewModel.resultLiveData.getValue();
                if (value != null) {
                    DocumentUtils.launchInActivityScope(activity, AppCallbacks.Companion.newNumberFileFragment(value.size()));
                }
                break;
            }
            case 1:
            {
                // The sort sheet starts from the current filter (as DetailActionHandler does).
                SortDialogFragment sortDialog = new SortDialogFragment();
                sortDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("filter_bundle", viewModel.filter)));
                DocumentUtils.launchInActivityScope(activity, sortDialog);
                break;
            }
            case 2:
                activity.toolbarHelper.toggleSearch();
                break;
            case 3: {
                ArrayList<File> files = new ArrayList<>();
                if (adapter != null) {
                    // Each selected DocFile's getFile() value is wrapped in a File; with no
                    // adapter, an empty list is shared.
                    for (DocFile docFile : (ArrayList<DocFile>) adapter.getSelectedFiles()) {
                        files.add(new File(docFile.getFile()));
                    }
                }
                FileActions.shareFiles(activity, files);
                break;
            }
            case 4:
                if (adapter != null) {
                    adapter.toggleSelectAll();
                }
                // Runs even without an adapter, so the selection UI is refreshed in every case.
                activity.updateSelectionUi();
                break;
            case 5:
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                activity.updateSelectionUi();
                break;
            case 6:
                // With no adapter the dialog still opens, with a count of 0.
                DocumentUtils.launchInActivityScope(activity, AppCallbacks.Companion.newNumberFileFragment(adapter != null ? adapter.getSelectedFiles().size() : 0));
                break;
            case 7:
                // Loading finished: the filtered images fill the list, the empty view shows when
                // there are none.
                if (!Boolean.TRUE.equals(obj)) {
                    if (adapter != null) {
                        // adapter.grid is passed back, so the current layout mode is kept while
                        // the data is swapped.
                        adapter.setData(viewModel.scannedImages, adapter.grid);
                    }
                    if (viewModel.scannedImages.isEmpty()) {
                        ViewUtils.show(binding.noFile.getRoot());
                    } else {
                        ViewUtils.hide(binding.noFile.getRoot());
                    }
                    activity.updateSelectionUi();
                }
                break;
            case 8: {
                // 1 shows the empty view, 2 reloads and hides it, 0 only hides it.
                Integer status = (Integer) obj;
                // A null status, or any value other than 0, 1 or 2, leaves the empty view as it
                // is.
                if (status != null && status.intValue() == 1) {
                    ViewUtils.show(binding.noFile.getRoot());
                } else if (status != null && status.intValue() == 2) {
                    activity.refreshList();
                    ViewUtils.hide(binding.noFile.getRoot());
                } else if (status != null && status.intValue() == 0) {
                    ViewUtils.hide(binding.noFile.getRoot());
                }
                break;
            }
            case 9: {
                String text = (String) obj;
                // The text goes into the view model's filter before refreshList runs, and into the
                // adapter for the rows it draws, so the adapter redraws before the reload.
                viewModel.filter.setTextSearch(text);
                if (adapter != null) {
                    adapter.searchQuery = text;
                    adapter.notifyDataSetChanged();
                }
                activity.refreshList();
                break;
            }
            case 10: {
                DocFile docFile = (DocFile) obj;
                // Only the first long click enters selection mode, toggling the pressed item;
                // while already selecting, further long clicks are ignored here.
                if (adapter != null && !adapter.selectionMode) {
                    docFile.setIsSelected(!docFile.isSelected());
                    adapter.setSelectionMode(true);
                    activity.updateSelectionUi();
                }
                break;
            }
            // obj is the slot index appended to home_tab_native_ to form the ad key, so slot 3
            // loads home_tab_native_3; a null obj throws when unboxed.
            default:
                ((FileListLoader) activity.adsViewModel.getValue()).load("home_tab_native_" + ((Integer) obj).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
