// Java copies of the search screens' list observers (DispatchLambda 11 and 12), moved here verbatim: the
// screens (SearchScannedImageActivity.kt, SearchScannedPdfActivity.kt) observe in Kotlin now. Left out of the build.
package app.nativead;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.data.model.Transfer;
import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.slide.SlideActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.actions.ActionItemController;
import app.ads.RewardInterManager;
import app.concurrent.FragmentNavigator;
import app.context.AppContextHolder;
import kotlin.Unit;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.os.BundleKt;
import app.databinding.ImageListBinding;
import app.databinding.PdfListBinding;
import app.databinding.SearchScannedImageBinding;
import app.databinding.SearchScannedPdfBinding;
import app.dialog.scan.Companion;
import app.dialogs.CompressLoadingFragment;
import app.dialogs.DocumentHost;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.RewardAdDialog;
import app.dialogs.TransferDialogFragment;
import app.dialogs.TutorialDialog;
import app.documents.AddFolderRule;
import app.documents.DocScanner;
import app.documents.DocTypes;
import kotlin.io.FilesKt;
import app.favorite.ActionCallback;
import app.favorite.ScannedPdfAdapter;
import app.favorite.ScannedPdfListFragment;
import app.filemodel.ImageState;
import app.filemodel.ImageStatus;
import app.filemodel.ImageSuccess;
import app.filemodel.PdfStatus;
import app.filemodel.PdfSuccess;
import app.filemodel.ScanState;
import app.files.adapter.PreviewItemAdapter;
import app.filetools.ToolFile;
import app.filetools.ToolType;
import kotlin.jvm.functions.Function1;
import prefs.FileNameUtils;
import app.launch.DocumentUtils;
import app.permissions.PermissionHelper;
import app.pickfile.SelectFileFragment;
import app.pickfile.ToolInfoFragment;
import app.pickfile.ToolListFragment;
import app.remoteconfig.AdsRemoteConfig;
import app.scan.search.SearchImageViewModel;
import app.scan.search.SearchPdfViewModel;
import app.settings.AppSettings;
import app.split.SplitPreviewFragment;
import app.ui.adapters.IntentFactory;
import app.ui2.DocListAdapter;
import app.ui3.QualityBottomDialog;
import app.ui3.QualityListener;
import app.util.CommonUtilsKt;
import images.ImagesFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one observer body for each case: caseId picks the body, and target is the activity it
 * works on, cast to the type that case expects.
 */
final class DispatchLambdaCopies {
    public final int caseId;
    public final Object target;

    /**
     * The target comes first and the case number second. A number other than 11 or 12 makes invoke
     * do nothing.
     */
    DispatchLambdaCopies(Object obj, int i2) {
        this.caseId = i2;
        this.target = obj;
    }

    /**
     * Takes the observed state and returns Unit on every path that doesn't throw. Case 11 drives
     * the scanned image search screen from an ImageState, and case 12 drives the scanned PDF
     * search screen from a ScanState. Each shows loading, an empty view or the result list.
     */
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 11:
                // The cast throws ClassCastException if target is not a
                // SearchScannedImageActivity, so caseId and target must be paired.
                SearchScannedImageActivity this$04 = (SearchScannedImageActivity) this.target;
                ImageState it5 = (ImageState) obj;
                int i15 = SearchScannedImageActivity.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(this$04, "this$0");
                // An IDLE state touches nothing and falls through to return Unit. Only LOADING and
                // success states change the views.
                if (!CommonUtilsKt.areEqual(it5, ImageStatus.IDLE)) {
                    // LOADING hides the empty view as invisible (4), not gone, so it keeps its
                    // layout space.
                    if (CommonUtilsKt.areEqual(it5, ImageStatus.LOADING)) {
                        // Entering LOADING clears dataLoaded and runs any pending query once,
                        // because the query is cleared before the search. The list stays visible
                        // under the spinner.
                        SearchImageViewModel viewModel = this$04.getViewModel();
                        viewModel.dataLoaded = false;
                        // Run a query that was typed while the data was not ready
                        String pendingQuery = viewModel.pendingQuery;
                        if (pendingQuery != null) {
                            viewModel.pendingQuery = null;
                            viewModel.search(pendingQuery);
                        }
                        ((SearchScannedImageBinding) this$04.getBinding()).recyclerView.setVisibility(0);
                        ((SearchScannedImageBinding) this$04.getBinding()).loadingView.setVisibility(0);
                        ((SearchScannedImageBinding) this$04.getBinding()).emptyView.setVisibility(4);
                    } else {
                        // A state that is not IDLE, LOADING or an ImageSuccess throws
                        // IllegalArgumentException out of the observer, so a new ImageState
                        // subtype needs its own branch here.
                        if (!(it5 instanceof ImageSuccess)) {
                            throw new IllegalArgumentException("Invalid response type");
                        }
                        // The loading view becomes gone (8) here rather than invisible, so it
                        // takes no space once results arrive.
                        List images2 = ((ImageSuccess) it5).images;
                        ((SearchScannedImageBinding) this$04.getBinding()).loadingView.setVisibility(8);
                        // An empty result leaves dataLoaded and any pending query unchanged.
                        if (images2.isEmpty()) {
                            ((SearchScannedImageBinding) this$04.getBinding()).recyclerView.setVisibility(4);
                            ((SearchScannedImageBinding) this$04.getBinding()).emptyView.setVisibility(0);
                        } else {
                            // Only a non-empty result marks the data loaded. A waiting query is
                            // cleared before the search so it runs once.
                            SearchImageViewModel viewModel2 = this$04.getViewModel();
                            viewModel2.dataLoaded = true;
                            // If LOADING was observed first, any query pending then was already
                            // cleared there, so this finds only a query set since then.
                            String pendingQuery2 = viewModel2.pendingQuery;
                            if (pendingQuery2 != null) {
                                viewModel2.pendingQuery = null;
                                viewModel2.search(pendingQuery2);
                            }
                            ((SearchScannedImageBinding) this$04.getBinding()).recyclerView.setVisibility(0);
                            ((SearchScannedImageBinding) this$04.getBinding()).emptyView.setVisibility(4);
                            // adapter is a late-set field. If the activity never set it,
                            // throwUninitializedProperty is given its name, and the throw null
                            // after it means setItems can't run on a null adapter even if that
                            // call returns.
                            DocListAdapter docListAdapter2 = this$04.adapter;
                            if (docListAdapter2 == null) {
                                CommonUtilsKt.throwUninitializedProperty("adapter");
                                throw null;
                            }
                            // setItems is reached only for a non-empty result. An empty result
                            // hides the list but leaves the adapter's previous rows in place
                            // behind it.
                            docListAdapter2.setItems(images2);
                        }
                    }
                }
                // Every handled path of case 11 ends here. Only the invalid-type throw and an
                // unset adapter leave early.
                return Unit.INSTANCE;
            case 12:
                // As in case 11, target must be a SearchScannedPdfActivity and obj a ScanState, or
                // the casts throw.
                SearchScannedPdfActivity this$05 = (SearchScannedPdfActivity) this.target;
                ScanState it6 = (ScanState) obj;
                IntentFactory intentFactory2 = SearchScannedPdfActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(this$05, "this$0");
                // This mirrors the scanned image search. LOADING clears dataLoaded and runs a
                // waiting query. A non-empty PdfSuccess sets dataLoaded and runs it. An empty one
                // leaves both unchanged.
                if (!CommonUtilsKt.areEqual(it6, PdfStatus.IDLE)) {
                    if (CommonUtilsKt.areEqual(it6, PdfStatus.LOADING)) {
                        SearchPdfViewModel pdfViewModel = this$05.getViewModel();
                        // dataLoaded goes false on every LOADING, even when an earlier success had
                        // set it.
                        pdfViewModel.dataLoaded = false;
                        String pendingPdfQuery = pdfViewModel.pendingQuery;
                        if (pendingPdfQuery != null) {
                            pdfViewModel.pendingQuery = null;
                            pdfViewModel.search(pendingPdfQuery);
                        }
                        // Unlike case 11, this case reads the binding field directly and guards
                        // each read. If binding was never set, throwUninitializedProperty gets its
                        // name, but the pending search above has already run by then.
                        SearchScannedPdfBinding pdfBinding = this$05.binding;
                        if (pdfBinding == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfBinding.recyclerView.setVisibility(0);
                        SearchScannedPdfBinding pdfBinding2 = this$05.binding;
                        if (pdfBinding2 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfBinding2.loadingView.setVisibility(0);
                        SearchScannedPdfBinding pdfBinding3 = this$05.binding;
                        if (pdfBinding3 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfBinding3.emptyView.setVisibility(4);
                    } else {
                        // A ScanState that is not IDLE, LOADING or a PdfSuccess throws
                        // IllegalArgumentException and leaves the loading view as it was.
                        if (!(it6 instanceof PdfSuccess)) {
                            throw new IllegalArgumentException("Invalid response type");
                        }
                        List pdfs2 = ((PdfSuccess) it6).pdfs;
                        SearchScannedPdfBinding pdfBinding4 = this$05.binding;
                        if (pdfBinding4 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // The spinner becomes gone (8) for both empty and non-empty results,
                        // before the empty check.
                        pdfBinding4.loadingView.setVisibility(8);
                        // An empty result hides the list as invisible (4) and shows the empty
                        // view. It leaves dataLoaded, any pending query and the adapter's items as
                        // they were.
                        if (pdfs2.isEmpty()) {
                            SearchScannedPdfBinding pdfBinding5 = this$05.binding;
                            if (pdfBinding5 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfBinding5.recyclerView.setVisibility(4);
                            SearchScannedPdfBinding pdfBinding6 = this$05.binding;
                            if (pdfBinding6 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfBinding6.emptyView.setVisibility(0);
                        } else {
                            SearchPdfViewModel pdfViewModel2 = this$05.getViewModel();
                            pdfViewModel2.dataLoaded = true;
                            String pendingPdfQuery2 = pdfViewModel2.pendingQuery;
                            // As in case 11, a query pending at an earlier LOADING was cleared
                            // there, so this runs only a query set after it.
                            if (pendingPdfQuery2 != null) {
                                pdfViewModel2.pendingQuery = null;
                                pdfViewModel2.search(pendingPdfQuery2);
                            }
                            SearchScannedPdfBinding pdfBinding7 = this$05.binding;
                            if (pdfBinding7 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfBinding7.recyclerView.setVisibility(0);
                            SearchScannedPdfBinding pdfBinding8 = this$05.binding;
                            if (pdfBinding8 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfBinding8.emptyView.setVisibility(4);
                            // The adapter is checked the same way as the binding. If it was never
                            // set, the views have already switched but the rows are not updated.
                            ScannedPdfAdapter scannedPdfAdapter2 = this$05.scannedPdfAdapter;
                            if (scannedPdfAdapter2 == null) {
                                CommonUtilsKt.throwUninitializedProperty("scannedPdfAdapter");
                                throw null;
                            }
                            // The adapter's list is replaced in place and everything is redrawn.
                            ArrayList items2 = scannedPdfAdapter2.items;
                            // Clearing first makes the list hold exactly pdfs2's items in their
                            // order; without it, new results would be appended to the old ones.
                            // pdfs2 is a raw List, cast to Collection for addAll.
                            items2.clear();
                            items2.addAll((Collection) pdfs2);
                            scannedPdfAdapter2.notifyDataSetChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            // Any other case number does nothing and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
