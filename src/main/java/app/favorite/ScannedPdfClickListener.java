/*
 * Handles clicks on one adapter row. The tag passed to the constructor picks the action, and the
 * holder's listener, cast to ActionCallback, picks the host. Tag 0 opens the record as a document,
 * tag 1 flips its bookmark flag and refreshes, and any other tag shows an OptionBottomDialog.
 * Within each action, a callback tag of 0 means the host is a ScannedPdfListFragment, and any
 * other tag means a SearchScannedPdfActivity.
 */
package app.favorite;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.adapters.IntentFactory;

import app.dialogs.OptionBottomDialog;

import app.filemodel.FileRecord;

import app.launch.DocumentUtils;

import app.support.AppCallbacks;

import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedPdfActivity;

public final class ScannedPdfClickListener implements View.OnClickListener {
    public final int actionType;
    public final ScannedPdfViewHolder holder;
    public final FileRecord item;

    public ScannedPdfClickListener(ScannedPdfViewHolder holder, FileRecord item, int i) {
        this.actionType = i;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int i = this.actionType;
        FileRecord scannedPdf = this.item;
        ScannedPdfViewHolder scannedPdfViewHolder = this.holder;
        switch (i) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(scannedPdfViewHolder, "this$0");
                CommonUtilsKt.checkNotNullParameter(scannedPdf, "$scannedPdf");
                ScannedPdfListener scannedPdfListener = scannedPdfViewHolder.listener;
                // The listener must be an ActionCallback; its actionType picks the host, and
                // target is cast to match.
                int i2 = ((ActionCallback) scannedPdfListener).actionType;
                Object target = ((ActionCallback) scannedPdfListener).target;

                switch (i2) {
                    case 0:
                        // requireActivity throws if the fragment is not attached, so a click
                        // arriving after detach fails here.
                        FragmentActivity requireActivity = ((ScannedPdfListFragment) target).requireActivity();
                        CommonUtilsKt.checkNotNullWithName(requireActivity, "requireActivity(...)");
                        DocumentUtils.openDocFile(requireActivity, scannedPdf.toDocFile(), com.documentreader.documentviewer.office.R.color.primary1, false);
                        break;
                    default:
                        // The search activity itself serves as the context for opening the
                        // document.
                        DocumentUtils.openDocFile((SearchScannedPdfActivity) target, scannedPdf.toDocFile(), com.documentreader.documentviewer.office.R.color.primary1, false);
                        break;
                }
                break;
            case 1:
                CommonUtilsKt.checkNotNullParameter(scannedPdfViewHolder, "this$0");
                CommonUtilsKt.checkNotNullParameter(scannedPdf, "$scannedPdf");
                ScannedPdfListener scannedPdfListener2 = scannedPdfViewHolder.listener;
                int i3 = ((ActionCallback) scannedPdfListener2).actionType;
                Object target2 = ((ActionCallback) scannedPdfListener2).target;

                switch (i3) {
                    case 0:
                        // The fragment path does not look up the row; refreshAdapter rebinds the
                        // whole list.
                        ScannedPdfListFragment scannedPdfListFragment = (ScannedPdfListFragment) target2;

                        int i4 = ScannedPdfListFragment.position;
                        ScannedPdfListViewModel viewModel = scannedPdfListFragment.getViewModel();
                        // The clicked record is the instance held in the adapter's items, so
                        // flipping isDir in place is what the rebind shows.
                        viewModel.toggleBookmark(scannedPdf);
                        scannedPdfListFragment.refreshAdapter();
                        break;
                    default:
                        SearchScannedPdfActivity searchScannedPdfActivity = (SearchScannedPdfActivity) target2;
                        Object companion = SearchScannedPdfActivity.Companion;

                        ScannedPdfViewModel viewModel2 = searchScannedPdfActivity.getViewModel();
                        viewModel2.toggleBookmark(scannedPdf);
                        ScannedPdfAdapter scannedPdfAdapter = searchScannedPdfActivity.scannedPdfAdapter;

                        // A null adapter means the activity has not set it up yet;
                        // throwUninitializedProperty throws, so the throw null after it never
                        // runs.
                        if (scannedPdfAdapter == null) {
                            CommonUtilsKt.throwUninitializedProperty("scannedPdfAdapter");
                            throw null;
                        }

                        // Only the clicked row is rebound; indexOf uses FileRecord equality, and
                        // -1 (not found) skips the update.
                        int indexOf = scannedPdfAdapter.items.indexOf(scannedPdf);
                        if (indexOf != -1) {
                            scannedPdfAdapter.notifyItemChanged(indexOf);
                            break;
                        }
                }
                break;
            default:
                CommonUtilsKt.checkNotNullParameter(scannedPdfViewHolder, "this$0");
                CommonUtilsKt.checkNotNullParameter(scannedPdf, "$scannedPdf");
                ScannedPdfListener scannedPdfListener3 = scannedPdfViewHolder.listener;
                int i5 = ((ActionCallback) scannedPdfListener3).actionType;
                Object target3 = ((ActionCallback) scannedPdfListener3).target;

                switch (i5) {
                    case 0:
                        int i6 = OptionBottomDialog.DEFAULT_INDEX;
                        // Both hosts build the same dialog with -1 as the second argument; the
                        // fragment shows it on its child fragment manager and the activity on its
                        // support fragment manager.
                        OptionBottomDialog newDocFragmentDefault = AppCallbacks.Companion.newDocFragmentDefault(scannedPdf.toDocFile(), -1);
                        FragmentManager childFragmentManager = ((ScannedPdfListFragment) target3).getChildFragmentManager();
                        newDocFragmentDefault.show(childFragmentManager, null);
                        break;
                    default:
                        int i7 = OptionBottomDialog.DEFAULT_INDEX;
                        OptionBottomDialog newDocFragmentDefault2 = AppCallbacks.Companion.newDocFragmentDefault(scannedPdf.toDocFile(), -1);
                        FragmentManager supportFragmentManager = ((SearchScannedPdfActivity) target3).getSupportFragmentManager();
                        newDocFragmentDefault2.show(supportFragmentManager, null);
                        break;
                }
                break;
        }
    }
}
