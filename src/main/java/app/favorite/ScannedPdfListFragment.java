/*
 * Fragment that lists scanned PDFs. onCreateView binds fragment_pdfs; onViewCreated registers for
 * EventBus events, builds the adapter with an ActionCallback of tag 0 pointing back here, and
 * observes the view-model state. Edits that arrive as events go through the view model and are
 * followed by a full adapter refresh. onResume replays the pending sync operations stored in the
 * PdfScanner onto the current list. Each FileActionListener callback opens a dialog that carries
 * the file.
 */
package app.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.IntentFactory;

import kotlin.Pair;
import lazy.LazyValue;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import app.databinding.PdfListBinding;

import app.dialogs.CreationExtrasSupplier;
import app.dialogs.DocFileDetailDialog;
import app.dialogs.FileActionListener;
import app.dialogs.FileRenameDialog;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.InformationDialog;
import app.dialogs.ViewModelFactoryLambda;
import app.dialogs.ViewModelStoreSupplier;

import app.filemodel.FileRecord;
import app.filemodel.PdfSuccess;
import app.filemodel.ScanState;

import app.filescan.PdfScanner;

import app.handlers.ActionClickListener;

import app.nativead.DispatchLambda;
import app.nativead.ObserverAdapter;


import app.util.CommonUtilsKt;


import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import events.RemoveFileEvent;
import events.UpdateModifyDocFileEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import org.greenrobot.eventbus.ThreadMode;

import app.eventbus.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;

public final class ScannedPdfListFragment extends BaseHiltFragment implements FileActionListener {
    public static final int position = 0;
    /**
     * Set by onCreateView; onViewCreated throws if it is still null.
     */
    public PdfListBinding binding;
    /**
     * Created in onViewCreated; refreshAdapter throws while it is null, so any refresh before the
     * view exists fails.
     */
    public ScannedPdfAdapter adapter;

    public final ViewModelLazy viewModel;

    public ScannedPdfListFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 2);
        // One lazy owner is shared by the store, extras and factory producers.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // Nothing is created here; the view model is built on the first getValue, which
        // getViewModel triggers.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ScannedPdfListViewModel.class),
                new ViewModelStoreSupplier(owner, 3),
                new CreationExtrasSupplier(owner, 3),
                new ViewModelFactoryLambda(this, owner, 3));
    }


    /**
     * Each FileActionListener callback follows the same pattern: a new dialog receives the file
     * under a bundle key and is shown on the parent fragment manager. Here the dialog is
     * FileRenameDialog, keyed arg_doc_file.
     */
    @Override
    public void onFileClick(DocFile docFile) {
        FileRenameDialog fileRenameDialog = new FileRenameDialog();
        Pair pair = new Pair("arg_doc_file", docFile);
        fileRenameDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pair));
        FragmentManager parentFragmentManager = getParentFragmentManager();
        CommonUtilsKt.checkNotNullWithName(parentFragmentManager, "getParentFragmentManager(...)");
        fileRenameDialog.show(parentFragmentManager, null);
    }

    @Override
    public void onFileOptionChanged(DocFile docFile, int i, boolean z) {
        // Only a true flag opens the detail dialog; the int argument plays no part.
        if (!z) {
            return;
        }
        DocFileDetailDialog docFileDetailDialog = new DocFileDetailDialog();
        Pair pair = new Pair("arg_doc_file", docFile);
        docFileDetailDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pair));
        FragmentManager parentFragmentManager = getParentFragmentManager();
        CommonUtilsKt.checkNotNullWithName(parentFragmentManager, "getParentFragmentManager(...)");
        docFileDetailDialog.show(parentFragmentManager, null);
    }

    @Override
    public void onFileRemoved(DocFile docFile) {
        // No list change happens here; the list is edited only through onMessageEvent, onResume
        // and the row click handlers.
        InformationDialog informationDialog = new InformationDialog();
        Pair pair = new Pair("arg_doc_file", docFile);
        informationDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pair));
        FragmentManager parentFragmentManager = getParentFragmentManager();
        CommonUtilsKt.checkNotNullWithName(parentFragmentManager, "getParentFragmentManager(...)");
        informationDialog.show(parentFragmentManager, null);
    }

    @Override
    public void onFileRenamed(DocFile docFile) {
        // HiddenVaultDialog receives only the path string under bundle_path, not the DocFile;
        // checkNotNullParameter rejects a null path.
        String str = docFile.getFile();
        CommonUtilsKt.checkNotNullParameter(str, "path");
        HiddenVaultDialog hiddenVaultDialog = new HiddenVaultDialog();
        Pair pair = new Pair("bundle_path", str);
        hiddenVaultDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pair));
        FragmentManager parentFragmentManager = getParentFragmentManager();
        CommonUtilsKt.checkNotNullWithName(parentFragmentManager, "getParentFragmentManager(...)");
        hiddenVaultDialog.show(parentFragmentManager, null);
    }

    /**
     * The first call triggers the lazy creation set up in the constructor; the cast matches the
     * class passed there.
     */
    public final ScannedPdfListViewModel getViewModel() {
        return (ScannedPdfListViewModel) viewModel.getValue();
    }

    /**
     * Full rebind with notifyDataSetChanged, used after every edit here because no row position is
     * computed.
     */
    public final void refreshAdapter() {
        ScannedPdfAdapter scannedPdfAdapter = this.adapter;
        if (scannedPdfAdapter != null) {
            scannedPdfAdapter.notifyDataSetChanged();
        } else {
            // throwUninitializedProperty always throws; the throw null only satisfies the
            // compiler.
            CommonUtilsKt.throwUninitializedProperty("scannedPdfAdapter");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CommonUtilsKt.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_pdfs, viewGroup, false);
        // Same lookup chain as the adapter: i names the first missing child in the exception.
        // guideline_top, iv_empty and tv_empty are checked but not kept in the binding.
        int i = R.id.btn_scan_to_pdf;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_scan_to_pdf);
        if (textView != null) {
            i = R.id.empty_layout;
            ConstraintLayout empty_layout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_layout);
            if (empty_layout != null) {
                i = R.id.guideline_top;
                Guideline guideline_top = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_top);
                if (guideline_top != null) {
                    i = R.id.iv_empty;
                    ImageView iv_empty = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_empty);
                    if (iv_empty != null) {
                        i = R.id.progress_bar;
                        ProgressBar progress_bar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                        if (progress_bar != null) {
                            i = R.id.rv_pdfs;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_pdfs);
                            if (recyclerView != null) {
                                i = R.id.tv_empty;
                                TextView tv_empty = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty);
                                if (tv_empty != null) {
                                    ConstraintLayout cs = (ConstraintLayout) inflate;
                                    // The binding keeps the root, btn_scan_to_pdf, empty_layout,
                                    // progress_bar and rv_pdfs; onViewCreated later reads
                                    // recyclerView and scanButton from it.
                                    this.binding = new PdfListBinding(cs, textView, empty_layout, progress_bar, recyclerView);
                                    CommonUtilsKt.checkNotNullWithName(cs, "getRoot(...)");
                                    return cs;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onViewCreated, so events stop reaching the fragment once
        // its view is gone, even while the fragment itself lives on.
        EventBusHolder.getBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus delivers on the main thread, which LiveData setValue inside removePdf requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        // An update event changes the record whose path matches oldFile to the new file's fields;
        // IntentFactory.toFileRecord converts both DocFiles first.
        if (event instanceof UpdateModifyDocFileEvent) {
            ScannedPdfListViewModel viewModel = getViewModel();
            UpdateModifyDocFileEvent updateModifyDocFileEvent = (UpdateModifyDocFileEvent) event;
            viewModel.replacePdf(IntentFactory.toFileRecord(updateModifyDocFileEvent.oldFile), IntentFactory.toFileRecord(updateModifyDocFileEvent.docFile));
            refreshAdapter();
            return;
        }
        // A remove event drops the record with the matching path; any other event type is ignored.
        if (event instanceof RemoveFileEvent) {
            getViewModel().removePdf(IntentFactory.toFileRecord(((RemoveFileEvent) event).docFile));
            refreshAdapter();
        }
    }

    /**
     * Replays the pending sync operations held by the view model's PdfScanner onto the current
     * list, then refreshes the adapter in every case.
     */
    @Override
    public void onResume() {
        super.onResume();
        ScannedPdfListViewModel viewModel = getViewModel();
        PdfScanner repository;
        // A snapshot of pendingFiles, so the loop can replace repository.pendingFiles while it
        // iterates.
        ArrayList<PdfSyncOp> scannedPdf = new ArrayList<>((repository = viewModel.repository2).pendingFiles);

        if (!scannedPdf.isEmpty()) {
            ScanState o = viewModel.state.getValue();
            // Only a PdfSuccess state has a list to apply changes to; any other state leaves
            // pendingFiles untouched.
            if (o instanceof PdfSuccess) {
                // A copy of the references used for path lookup; updates change the shared
                // FileRecord objects that the state's list also holds.
                final ArrayList<FileRecord> arrayList = new ArrayList<>(((PdfSuccess) o).pdfs);
                // Apply each pending sync to the shown list, then drop it from the pending ones.
                for (PdfSyncOp scannedPdf2 : scannedPdf) {
                    FileRecord fileRecord;
                    Iterator<FileRecord> iterator2 = arrayList.iterator();
                    // Linear search by path: it stops at the first record whose path equals the
                    // op's path, or yields null when none matches.
                    do {
                        if (iterator2.hasNext()) {
                            fileRecord = iterator2.next();
                        } else {
                            fileRecord = null;
                            break;
                        }
                    } while (!CommonUtilsKt.areEqual(fileRecord.path, scannedPdf2.scannedPdf.path));

                    FileRecord fileRecord2 = fileRecord;
                    if (fileRecord2 != null) {
                        // An update copies path, size and isDir onto the found record in place.
                        if (scannedPdf2 instanceof PdfUpdateSync) {
                            FileRecord updated = ((PdfUpdateSync) scannedPdf2).scannedPdf;
                            CommonUtilsKt.checkNotNullParameter(updated, "scannedPdf");
                            fileRecord2.path = updated.path;
                            fileRecord2.size = updated.size;
                            fileRecord2.isDir = updated.isDir;
                        } else {
                            // A remove drops the record from the local copy and, through
                            // removePdf, from the LiveData list; any other PdfSyncOp subclass
                            // throws NoWhenBranchMatchedException.
                            if (!(scannedPdf2 instanceof PdfRemoveSync)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            arrayList.remove(fileRecord2);
                            viewModel.removePdf(fileRecord2);
                        }

                        CommonUtilsKt.checkNotNullParameter(scannedPdf2, "syncScannedPdf");
                        // The applied op is then taken out by path: a new list without the first
                        // op with that path replaces the field. For example, pending [update
                        // a.pdf, remove b.pdf] with both files listed ends empty, while an op
                        // whose path is not listed stays pending.
                        if (repository.pendingFiles.isEmpty()) {
                            continue;
                        }
                        final ArrayList<PdfSyncOp> syncScannedPdfList = new ArrayList<>(repository.pendingFiles);
                        PdfSyncOp pdfSyncOp = null;
                        for (PdfSyncOp candidate : syncScannedPdfList) {
                            if (CommonUtilsKt.areEqual(candidate.scannedPdf.path, scannedPdf2.scannedPdf.path)) {
                                pdfSyncOp = candidate;
                                break;
                            }
                        }
                        PdfSyncOp pdfSyncOp2 = pdfSyncOp;
                        if (pdfSyncOp2 != null) {
                            syncScannedPdfList.remove(pdfSyncOp2);
                        }
                        repository.pendingFiles = syncScannedPdfList;
                    }
                }
            }
        }
        // Runs even with nothing pending, so each resume rebinds every row.
        refreshAdapter();
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        CommonUtilsKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EventBusHolder.getBus().register(this);
        // Tag 0 makes ActionCallback and ScannedPdfClickListener treat this fragment as the host.
        this.adapter = new ScannedPdfAdapter(new ActionCallback(this, 0));
        PdfListBinding pdfListBinding = this.binding;
        if (pdfListBinding != null) {

            ScannedPdfAdapter scannedPdfAdapter = this.adapter;
            pdfListBinding.recyclerView.setAdapter(scannedPdfAdapter);
            PdfListBinding pdfListBinding2 = this.binding;
            if (pdfListBinding2 != null) {
                pdfListBinding2.scanButton.setOnClickListener(new ActionClickListener(this, 16));
                // The observer is bound to getViewLifecycleOwner, so it is removed with the view
                // and added again on the next onViewCreated.
                getViewModel().state.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new DispatchLambda(this, 10)));
            } else {
                CommonUtilsKt.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            // Reached only if onCreateView did not set binding.
            CommonUtilsKt.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
