/*
 * Routes many unrelated UI and ad callbacks through one Function1, choosing the handler by the
 * caseId given at construction. The constructor stores a captured object as target. invoke casts
 * target and its argument to the types the chosen case expects, so each caseId must be paired with
 * the matching target type. Case 0 returns a Boolean and serves as a match test on ad queues.
 * Every other case returns Unit and acts on a screen, dialog, fragment or adapter, often
 * dismissing the dialog it came from. Cases 9 and 10 render loading, empty and loaded list states
 * from a state object.
 */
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

/** Shared callback that runs one of several click or state handlers, chosen by {@code caseId}. */
public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke. Ids 0 to 10 and 13 to 17 have their own case, and every other
     * value falls to the default branch.
     */
    public final int caseId;
    /**
     * The captured receiver or value for the chosen case, such as a dialog, fragment, activity,
     * launcher or id string. Its runtime type must match what that case casts it to.
     */
    public final Object target;

    public DispatchLambda(Object obj, int i2) {
        this.caseId = i2;
        this.target = obj;
    }

    @Override // app.functions.ActionListener
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Match test that returns true only when the queue's queueID equals the captured
                // id string, so a caller can find the queue for one id.
                String id = (String) this.target;
                NativeAdQueue nativeAdQueue = (NativeAdQueue) obj;
                CommonUtilsKt.checkNotNullParameter(id, "$id");
                CommonUtilsKt.checkNotNullParameter(nativeAdQueue, "it");
                return Boolean.valueOf(CommonUtilsKt.areEqual(nativeAdQueue.queueID, id));
            case 1:
                ActivityResultLauncher scannerLauncher = (ActivityResultLauncher) this.target;
                IntentSender intentSender = (IntentSender) obj;
                CommonUtilsKt.checkNotNullParameter(scannerLauncher, "$scannerMlLauncher");
                // Wraps the sender in a request with no fill-in intent and zero flag mask and
                // values, then hands it to the captured launcher, whose result callback receives
                // the outcome.
                scannerLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                return Unit.INSTANCE;
            case 2:
                LayoutRequestPermissionController layoutRequestPermissionController = (LayoutRequestPermissionController) this.target;
                View view = (View) obj;
                CommonUtilsKt.checkNotNullParameter(layoutRequestPermissionController, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                // Asks for the permission through the controller's activity; the clicked view
                // carries no data that is used.
                PermissionHelper.requestPermission(layoutRequestPermissionController.activity, true);
                return Unit.INSTANCE;
            case 3:
                HiddenVaultDialog hiddenVaultDialog = (HiddenVaultDialog) this.target;
                View view2 = (View) obj;
                int i3 = HiddenVaultDialog.defInt;
                CommonUtilsKt.checkNotNullParameter(hiddenVaultDialog, "this$0");
                CommonUtilsKt.checkNotNullParameter(view2, "it");
                DocScanner docScanner = DocScanner.INSTANCE;
                File file = hiddenVaultDialog.file;
                // The dialog's file is a late-initialised property, so if it was never set this
                // throws before any rule is added or the dialog closes.
                if (file == null) {
                    CommonUtilsKt.throwUninitializedProperty("file");
                    throw null;
                }
                // This runs on the IO dispatcher in a new scope that is not tied to the dialog, so
                // the work continues after the dismiss below. The dialog does not wait for it or
                // see its outcome.
                // The rule is the folder that holds the file (the one the dialog shows): the scan skips paths under a rule.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddFolderRule(file.getParentFile(), null));
                hiddenVaultDialog.dismiss();
                return Unit.INSTANCE;
            case 4:
                CompressLoadingFragment this$0 = (CompressLoadingFragment) this.target;
                View view3 = (View) obj;
                int i4 = CompressLoadingFragment.ERROR_TYPE;
                CommonUtilsKt.checkNotNullParameter(this$0, "this$0");
                CommonUtilsKt.checkNotNullParameter(view3, "it");
                // The dialog closes first, and the document is opened only after its colour is
                // chosen.
                this$0.dismiss();
                Iterator it = DocTypes.allTypes.iterator();
                // Default background colour, used when no document type lists the file's
                // extension.
                int i5 = R.color.primary1;
                // Pick the colour of the document type whose extensions include the file's extension
                while (it.hasNext()) {
                    DocType docType = (DocType) it.next();
                    ArrayList extensions = docType.getExtensionFile();
                    // fileFromUri is checked inside the loop, so an unset file throws on the first
                    // type, while an empty allTypes list skips the check entirely.
                    File fileFromUri = this$0.fileFromUri;
                    if (fileFromUri == null) {
                        CommonUtilsKt.throwUninitializedProperty("fileFromUri");
                        throw null;
                    }
                    // The loop never breaks, so when several types list the same extension the
                    // last one in allTypes wins. For example, if two types both list pdf, the
                    // colour comes from the later of the two.
                    if (extensions.contains(FilesKt.getExtension(fileFromUri))) {
                        i5 = docType.getColorBackgroundId();
                    }
                }
                FragmentActivity requireActivity = this$0.requireActivity();
                CommonUtilsKt.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Uri uri = this$0.fileUri;
                if (uri == null) {
                    CommonUtilsKt.throwUninitializedProperty("uri");
                    throw null;
                }
                // Opens the file's uri from the hosting activity with the chosen colour. An unset
                // fileUri throws just above, before anything is opened.
                DocumentUtils.openDocumentWithOptions(requireActivity, uri, 0, false, false, true, i5, null, false);
                return Unit.INSTANCE;
            case 5:
                TransferDialogFragment transferDialog = (TransferDialogFragment) this.target;
                View view4 = (View) obj;
                int i6 = TransferDialogFragment.DEFAULT_POS;
                CommonUtilsKt.checkNotNullParameter(transferDialog, "this$0");
                CommonUtilsKt.checkNotNullParameter(view4, "it");
                Bundle bundle = AdsRemoteConfig.bundle;
                // The bundle is a shared static instance, so it is cleared first to keep keys from
                // earlier events out of this one.
                bundle.clear();
                bundle.putBoolean("transfer", true);
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("user_transfer", bundle);
                DocumentHost documentHost = transferDialog.host;
                if (documentHost != null) {
                    // The host is cast to MainDocumentActivity, so any other host type throws
                    // here. With no host at all, nothing is launched but the dialog still closes.
                    MainDocumentActivity mainDocumentActivity = (MainDocumentActivity) documentHost;
                    Transfer transfer = AppSettings.getTransfer();
                    // An empty transfer id means no target is set, so only an error toast is
                    // shown.
                    if (transfer.getIdTransfer().length() == 0) {
                        DocumentUtils.showToast(mainDocumentActivity, R.string.sodk_editor_error_opening);
                    } else {
                        String idTransfer = transfer.getIdTransfer();
                        Intent intent = new Intent();
                        Uri data = mainDocumentActivity.getIntent().getData();
                        if (data != null) {
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // target app read the document uri this activity was opened with.
                            intent.addFlags(1);
                            intent.setData(data);
                        }
                        // The transfer id is passed as the package name and getPackageNameTarget
                        // as the class name of the activity to start.
                        intent.setClassName(idTransfer, transfer.getPackageNameTarget());
                        try {
                            mainDocumentActivity.startActivity(intent);
                        } catch (Exception unused) {
                            // Target app is not installed: open its store page instead
                            String transferId = transfer.getIdTransfer();
                            CommonUtilsKt.checkNotNullParameter(transferId, "idRemake");
                            // A failure to open the store page is swallowed, so the dialog still
                            // dismisses below.
                            try {
                                mainDocumentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=".concat(transferId))));
                            } catch (Exception unused2) {
                            }
                        }
                    }
                }
                // Reached on every path through this case, including a missing host, an empty id
                // or a failed launch.
                transferDialog.dismiss();
                return Unit.INSTANCE;
            case 6:
                TutorialDialog tutorialDialog = (TutorialDialog) this.target;
                View view5 = (View) obj;
                int i21 = TutorialDialog.defaultValue;
                CommonUtilsKt.checkNotNullParameter(tutorialDialog, "this$0");
                CommonUtilsKt.checkNotNullParameter(view5, "it");
                int i7 = ToolFileActivity.initialTab;
                Context requireContext = tutorialDialog.requireContext();
                CommonUtilsKt.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Starts the tool screen from this dialog's context, then closes the dialog.
                tutorialDialog.startActivity(Companion.newToolIntent(requireContext, null, 14));
                tutorialDialog.dismiss();
                return Unit.INSTANCE;
            case 7:
                QualityBottomDialog qualityBottomDialog = (QualityBottomDialog) this.target;
                View view6 = (View) obj;
                int i8 = QualityBottomDialog.NO_QUALITY;
                CommonUtilsKt.checkNotNullParameter(qualityBottomDialog, "this$0");
                CommonUtilsKt.checkNotNullParameter(view6, "it");
                QualityListener listener = qualityBottomDialog.listener;
                if (listener != null) {
                    int i9 = qualityBottomDialog.quality;
                    // The listener is cast to ViewFileScanActivity, so it must be that activity or
                    // the click throws.
                    ViewFileScanActivity viewFileScanActivity = (ViewFileScanActivity) listener;
                    // Quality 4 is gated. Users without the vip preference get the reward ad
                    // dialog and their choice is not processed. Vip users, and every other quality
                    // value, go straight to processSelected.
                    if (i9 == 4) {
                        App app3 = App.instance;
                        if (!FileNameUtils.getPrefBoolean("preference_file_key", 0, "vip", false)) {
                            int i22 = RewardAdDialog.DEFAULT_VALUE;
                            DocumentUtils.showRewardDialog(viewFileScanActivity, RewardInterManager.AD_UNIT_ID);
                        } else {
                            viewFileScanActivity.processSelected(i9);
                        }
                    } else {
                        viewFileScanActivity.processSelected(i9);
                    }
                }
                // Closes the sheet whether or not a listener was set.
                qualityBottomDialog.dismiss();
                return Unit.INSTANCE;
            case 8:
                ScannedPdfsActivity this$02 = (ScannedPdfsActivity) this.target;
                View it2 = (View) obj;
                IntentFactory intentFactory = ScannedPdfsActivity.companion;
                CommonUtilsKt.checkNotNullParameter(this$02, "this$0");
                CommonUtilsKt.checkNotNullParameter(it2, "it");
                // lastPosition picks the search screen: 0 opens the PDF search, 1 the image
                // search, and any other value throws.
                int i10 = this$02.lastPosition;
                if (i10 != 0) {
                    if (i10 != 1) {
                        throw new IllegalArgumentException("Invalid page position: " + this$02.lastPosition);
                    }
                    int i11 = SearchScannedImageActivity.DEFAULT_POSITION;
                    this$02.startActivity(new Intent(this$02, (Class<?>) SearchScannedImageActivity.class));
                } else {
                    this$02.startActivity(SearchScannedPdfActivity.Companion.createIntent(this$02));
                }
                return Unit.INSTANCE;
            case 9:
                ImagesFragment imagesFragment = (ImagesFragment) this.target;
                ImageState it3 = (ImageState) obj;
                int i13 = ImagesFragment.defaultValue;
                CommonUtilsKt.checkNotNullParameter(imagesFragment, "this$0");
                // IDLE leaves the views unchanged and LOADING shows only the spinner. A success
                // hides the spinner and shows either the list or the empty view. Any other state
                // type throws.
                if (!CommonUtilsKt.areEqual(it3, ImageStatus.IDLE)) {
                    if (CommonUtilsKt.areEqual(it3, ImageStatus.LOADING)) {
                        ((ImageListBinding) imagesFragment.getBinding()).loadingView.setVisibility(0);
                        ((ImageListBinding) imagesFragment.getBinding()).recyclerView.setVisibility(4);
                        ((ImageListBinding) imagesFragment.getBinding()).emptyView.setVisibility(4);
                    } else {
                        if (!(it3 instanceof ImageSuccess)) {
                            throw new IllegalArgumentException("Invalid response type");
                        }
                        ((ImageListBinding) imagesFragment.getBinding()).loadingView.setVisibility(4);
                        List images = ((ImageSuccess) it3).images;
                        // An empty result shows the empty view and leaves the adapter and items
                        // untouched, so they keep the previous list.
                        if (images.isEmpty()) {
                            ((ImageListBinding) imagesFragment.getBinding()).recyclerView.setVisibility(4);
                            ((ImageListBinding) imagesFragment.getBinding()).emptyView.setVisibility(0);
                        } else {
                            ((ImageListBinding) imagesFragment.getBinding()).recyclerView.setVisibility(0);
                            ((ImageListBinding) imagesFragment.getBinding()).emptyView.setVisibility(4);
                            DocListAdapter docListAdapter = imagesFragment.adapter;
                            if (docListAdapter == null) {
                                CommonUtilsKt.throwUninitializedProperty("adapter");
                                throw null;
                            }
                            // The adapter gets the new list and the fragment's own items list is
                            // replaced to mirror it. An unset adapter throws before either one
                            // changes.
                            docListAdapter.setItems(images);
                            imagesFragment.items.clear();
                            imagesFragment.items.addAll((Collection) images);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ScannedPdfListFragment this$03 = (ScannedPdfListFragment) this.target;
                ScanState it4 = (ScanState) obj;
                int i14 = ScannedPdfListFragment.position;
                CommonUtilsKt.checkNotNullParameter(this$03, "this$0");
                // Same state handling as the image list, except that every binding access checks
                // the late-initialised binding and throws if it is unset.
                if (!CommonUtilsKt.areEqual(it4, PdfStatus.IDLE)) {
                    if (CommonUtilsKt.areEqual(it4, PdfStatus.LOADING)) {
                        PdfListBinding pdfListBinding = this$03.binding;
                        if (pdfListBinding == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views keep their
                        // layout space.
                        pdfListBinding.loadingView.setVisibility(0);
                        PdfListBinding pdfListBinding2 = this$03.binding;
                        if (pdfListBinding2 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfListBinding2.recyclerView.setVisibility(4);
                        PdfListBinding pdfListBinding3 = this$03.binding;
                        if (pdfListBinding3 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfListBinding3.emptyView.setVisibility(4);
                    } else {
                        if (!(it4 instanceof PdfSuccess)) {
                            throw new IllegalArgumentException("Invalid response type");
                        }
                        PdfListBinding pdfListBinding4 = this$03.binding;
                        if (pdfListBinding4 == null) {
                            CommonUtilsKt.throwUninitializedProperty("binding");
                            throw null;
                        }
                        pdfListBinding4.loadingView.setVisibility(4);
                        List pdfs = ((PdfSuccess) it4).pdfs;
                        if (pdfs.isEmpty()) {
                            PdfListBinding pdfListBinding5 = this$03.binding;
                            if (pdfListBinding5 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfListBinding5.recyclerView.setVisibility(4);
                            PdfListBinding pdfListBinding6 = this$03.binding;
                            if (pdfListBinding6 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfListBinding6.emptyView.setVisibility(0);
                        } else {
                            PdfListBinding pdfListBinding7 = this$03.binding;
                            if (pdfListBinding7 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfListBinding7.recyclerView.setVisibility(0);
                            PdfListBinding pdfListBinding8 = this$03.binding;
                            if (pdfListBinding8 == null) {
                                CommonUtilsKt.throwUninitializedProperty("binding");
                                throw null;
                            }
                            pdfListBinding8.emptyView.setVisibility(4);
                            ScannedPdfAdapter scannedPdfAdapter = this$03.adapter;
                            if (scannedPdfAdapter == null) {
                                CommonUtilsKt.throwUninitializedProperty("scannedPdfAdapter");
                                throw null;
                            }
                            // Replaces the adapter's backing list in place, then notifies a full
                            // data change so the RecyclerView redraws every row.
                            ArrayList items = scannedPdfAdapter.items;
                            items.clear();
                            items.addAll((Collection) pdfs);
                            scannedPdfAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            // Cases 11 and 12 (the scanned image / PDF search lists) are Kotlin in the search screens now; their
            // Java copies stand in DispatchLambdaCopies (left out of the build).
            case 13:
                SlideActivity this$06 = (SlideActivity) this.target;
                View it7 = (View) obj;
                int i16 = SlideActivity.START_PAGE;
                CommonUtilsKt.checkNotNullParameter(this$06, "this$0");
                CommonUtilsKt.checkNotNullParameter(it7, "it");
                // The back button on the slide screen behaves like the system back press.
                this$06.onBackPressed();
                return Unit.INSTANCE;
            case 14:
                PreviewItemAdapter previewItemAdapter = (PreviewItemAdapter) this.target;
                Image it8 = (Image) obj;
                CommonUtilsKt.checkNotNullParameter(previewItemAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(it8, "it");
                // Forwards the tapped image to the listener the adapter was built with.
                previewItemAdapter.listener.invoke(it8);
                return Unit.INSTANCE;
            case 15:
                ToolInfoFragment this$07 = (ToolInfoFragment) this.target;
                View view7 = (View) obj;
                int i17 = ToolInfoFragment.defaultCase;
                CommonUtilsKt.checkNotNullParameter(this$07, "this$0");
                CommonUtilsKt.checkNotNullParameter(view7, "it");
                // Pops this info fragment first, so the next step continues from the activity.
                FragmentNavigator.popFragment(this$07);
                // lazyValue supplies the hosting ToolFileActivity.
                ToolFileActivity value = (ToolFileActivity) this$07.lazyValue.getValue();
                ToolFile toolFile = this$07.toolFile;
                if (toolFile == null) {
                    CommonUtilsKt.throwUninitializedProperty("toolFile");
                    throw null;
                }
                value.getClass();
                // Image-to-PDF continues in ActionCallback case 1, passed to the interstitial show
                // call. Other tool types replace the current fragment with the file picker for
                // that tool.
                if (toolFile.type == ToolType.IMAGE_TO_PDF) {
                    InterstitialManager.INSTANCE.show(value, new ActionCallback(value, 1), false);
                } else {
                    int i23 = SelectFileFragment.defaultCase;
                    FragmentNavigator.replaceFragment(value, Companion.newSelectFileFragment(toolFile, 0));
                }
                return Unit.INSTANCE;
            case 16:
                ToolListFragment this$08 = (ToolListFragment) this.target;
                ToolFile it9 = (ToolFile) obj;
                int i18 = ToolListFragment.defaultCase;
                CommonUtilsKt.checkNotNullParameter(this$08, "this$0");
                CommonUtilsKt.checkNotNullParameter(it9, "it");
                // Stores the chosen tool in the view model before the info screen is added, so
                // later steps can read it.
                this$08.getViewModel().toolState = it9;
                ToolInfoFragment toolInfoFragment = new ToolInfoFragment();
                Pair[] arguments = new Pair[2];
                arguments[0] = new Pair("bundle_tool_file", it9);
                // The case start argument is always 0 when the info screen is opened from this
                // list.
                Integer caseStart = 0;
                arguments[1] = new Pair("bundle_case_start", caseStart);
                toolInfoFragment.setArguments(BundleKt.bundleOf(arguments));
                // The fragment is added rather than replaced, so the list stays beneath it;
                // ToolInfoFragment pops itself when its button is used.
                FragmentNavigator.addFragment(this$08, toolInfoFragment);
                return Unit.INSTANCE;
            case 17:
                ActionItemController actionItemController = (ActionItemController) this.target;
                View it10 = (View) obj;
                CommonUtilsKt.checkNotNullParameter(actionItemController, "this$0");
                CommonUtilsKt.checkNotNullParameter(it10, "it");
                // Forwards the click to the controller's callback, which takes no arguments.
                actionItemController.callback.onAction();
                return Unit.INSTANCE;
            default:
                // Every caseId not matched above, including 11 and 12, lands here, so the target
                // must then be a SplitPreviewFragment.
                SplitPreviewFragment this$09 = (SplitPreviewFragment) this.target;
                Image it11 = (Image) obj;
                int i20 = SplitPreviewFragment.defaultMode;
                CommonUtilsKt.checkNotNullParameter(this$09, "this$0");
                CommonUtilsKt.checkNotNullParameter(it11, "it");
                String url = it11.getUrl();
                // An image with no url is ignored. Otherwise its url opens the result screen with
                // the file_screen colour.
                if (url != null) {
                    IntentFactory intentFactory3 = SnapResultActivity.Companion;
                    FragmentActivity requireActivity2 = this$09.requireActivity();
                    CommonUtilsKt.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    this$09.startActivity(intentFactory3.createResultIntent(requireActivity2, R.color.file_screen, url));
                }
                return Unit.INSTANCE;
        }
    }
}
