/*
 * Drives a RecyclerView of FileItem rows backed by the images view model. The constructor sets up
 * a lazy DefaultImageViewModel; setupListeners observes its imageResponse for the view's lifetime,
 * and initView builds the FileItemDelegate adapter that every later handler reads. The
 * FileActionListener callbacks each open a dialog for the tapped DocFile, passed under
 * arg_doc_file or, for the vault dialog, as a path under bundle_path. Two EventBus subscribers run
 * on the main thread: each finds the row whose path matches the event's file, then either removes
 * it or rewrites its path in place.
 */
package images;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.FragmentImagesBinding;
import app.dialogs.ActionDispatcher;
import app.dialogs.CreationExtrasSupplier;
import app.dialogs.DocFileDetailDialog;
import app.dialogs.FileActionListener;
import app.dialogs.FileRenameDialog;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.InformationDialog;
import app.dialogs.ViewModelFactoryLambda;
import app.dialogs.ViewModelStoreSupplier;
import app.filemodel.FileItem;
import app.handlers.ActionClickListener;
import app.nativead.DispatchLambda;
import app.nativead.ObserverAdapter;
import app.ui.adapters.ClickActionHandler;
import app.ui.adapters.FileItemDelegate;
import app.ui2.DocListAdapter;
import app.ui2.WrapData;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import events.RemoveFileEvent;
import events.UpdateModifyDocFileEvent;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import app.viewmodel.FragmentOwnerLambda;

public final class ImagesFragment extends HiltBaseFragment<FragmentImagesBinding> implements FileActionListener {
    public static final int INITIAL_VALUE;
    public static final int defaultValue = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in initView; each handler that reads it throws an uninitialized-property error if it
     * is still null, so events must not arrive before initView runs.
     */
    public FileItemDelegate adapter;
    /**
     * DefaultImageViewModel is resolved on the first getValue call, which setupListeners makes,
     * not in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    public final ArrayList<FileItem> items;

    static {
        INITIAL_VALUE = 0;
    }

    public ImagesFragment() {
        super();
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 3);
        // NONE mode uses no locking, so the owner lazy must first be read from one thread only.
        Lazy viewModelLazy = CommonUtilsKt.createLazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // The store, creation-extras and factory suppliers all read the same owner lazy, so the
        // view model's store and defaults come from a single owner.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DefaultImageViewModel.class), new ViewModelStoreSupplier(viewModelLazy, 2), new CreationExtrasSupplier(viewModelLazy, 2), new ViewModelFactoryLambda(this, viewModelLazy, 2));
        this.items = new ArrayList<>();
    }

    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_images, null, false);
        // missingId moves ahead before each lookup, so a failure names the first required view not
        // found. For example, with btn_scan_to_pdf and empty_layout present but guideline_top
        // absent, the message names guideline_top.
        int missingId = R.id.btn_scan_to_pdf;
        TextView btnScanToPdf = (TextView) ViewBindings.findChildViewById(view, R.id.btn_scan_to_pdf);
        if (btnScanToPdf != null) {
            missingId = R.id.empty_layout;
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.empty_layout);
            if (emptyLayout != null) {
                missingId = R.id.guideline_top;
                // guideline_top, iv_empty and tv_empty only have to exist; the binding keeps just
                // the root, button, empty layout, progress bar and list.
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_top) != null) {
                    missingId = R.id.iv_empty;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty) != null) {
                        missingId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.rv_images;
                            RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_images);
                            if (rvImages != null) {
                                missingId = R.id.tv_empty;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_empty) != null) {
                                    return new FragmentImagesBinding((ConstraintLayout) view, btnScanToPdf, emptyLayout, progressBar, rvImages);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initView(Bundle bundle) {
        // The adapter gets this fragment's click handler and its adLoader before it is stored and
        // attached to rv_images.
        FileItemDelegate adapter = new FileItemDelegate(new ClickActionHandler(this, 1), 1);
        adapter.adLoader = new ActionDispatcher(this, 3);
        this.adapter = adapter;
        RecyclerView rvImages = ((FragmentImagesBinding) this.getBinding()).rvImages;
        FileItemDelegate currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            rvImages.setAdapter(currentAdapter);
            ((FragmentImagesBinding) this.getBinding()).btnScanToPdf.setOnClickListener(new ActionClickListener(this, 15));
        }
    }

    @Override
    public final void onFileClick(DocFile docFile) {
        // A file tap opens FileRenameDialog on the child fragment manager, so the dialog is tied
        // to this fragment.
        FileRenameDialog dialog = new FileRenameDialog();
        Bundle arguments = BundleKt.bundleOf(new Pair("arg_doc_file", docFile));
        dialog.setArguments(arguments);
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public final void onFileOptionChanged(DocFile docFile, int fileOption, boolean isSelected) {
        // Only a selection opens the detail dialog. Either way the selected flag is cleared, and
        // fileOption serves as the adapter position to redraw: fileOption 2 refreshes the third
        // row.
        if (isSelected) {
            DocFileDetailDialog dialog = new DocFileDetailDialog();
            Bundle arguments = BundleKt.bundleOf(new Pair("arg_doc_file", docFile));
            dialog.setArguments(arguments);
            dialog.show(getChildFragmentManager(), null);
        }

        docFile.setIsSelected(false);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(fileOption);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onFileRemoved(DocFile docFile) {
        // This only opens InformationDialog; the row leaves the list in onRemoveFile when a
        // RemoveFileEvent arrives.
        InformationDialog dialog = new InformationDialog();
        Bundle arguments = BundleKt.bundleOf(new Pair("arg_doc_file", docFile));
        dialog.setArguments(arguments);
        dialog.show(getChildFragmentManager(), null);
    }

    /** FileActionListener's onFileRenamed on this screen: the hidden-vault action. */
    @Override
    public final void onFileRenamed(DocFile docFile) {
        onPasswordFileClick(docFile);
    }

    public final void onPasswordFileClick(DocFile docFile) {
        // The vault dialog gets just the file's path string under bundle_path, not the whole
        // DocFile.
        String path = docFile.getFile();
        CommonUtilsKt.checkNotNullParameter(path, "path");
        HiddenVaultDialog dialog = new HiddenVaultDialog();
        Bundle arguments = BundleKt.bundleOf(new Pair("bundle_path", path));
        dialog.setArguments(arguments);
        dialog.show(getChildFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        DocListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The scan stops at the first row whose FileItem path equals the event file's path, so
        // with duplicate paths only that first row is taken; each row must hold a non-null
        // FileItem.
        List list = adapter.items;
        Iterator iterator = list.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object value = ((WrapData) item).value;
            CommonUtilsKt.checkNotNull(value);
            if (CommonUtilsKt.areEqual(((FileItem) value).path, event.docFile.getFile())) {
                found = item;
                break;
            }
        }

        // The position comes from a second pass, indexOf on the matched wrapper.
        int index = CollectionsKt.indexOf(list, found);
        DocListAdapter removeAdapter = this.adapter;
        if (removeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        removeAdapter.removeAt(index);
        DocListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Once the last row is gone, the list is set to View.INVISIBLE (4) and the empty layout to
        // View.VISIBLE (0).
        if (currentAdapter.items.isEmpty()) {
            ((FragmentImagesBinding) this.getBinding()).rvImages.setVisibility(4);
            ((FragmentImagesBinding) this.getBinding()).emptyLayout.setVisibility(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onUpdateDocFile(UpdateModifyDocFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        DocListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // Rows are matched on oldFile's path, since a row still holds the path from before the
        // change; the new DocFile's path is what gets written.
        List list = adapter.items;
        Iterator iterator = list.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object value = ((WrapData) item).value;
            CommonUtilsKt.checkNotNull(value);
            if (CommonUtilsKt.areEqual(((FileItem) value).path, event.oldFile.getFile())) {
                found = item;
                break;
            }
        }

        int index = CollectionsKt.indexOf(list, found);
        // If no row has the old path, nothing on this list changes.
        if (index < 0) {
            return;
        }
        FileItemDelegate updateAdapter = this.adapter;
        if (updateAdapter != null) {
            String filePath = event.docFile.getFile();
            CommonUtilsKt.checkNotNullParameter(filePath, "filePath");
            // The FileItem is changed in place rather than replaced, and notifyItemChanged redraws
            // only that position: index 4 rebinds the fifth row.
            FileItem fileItem = (FileItem) ((WrapData) updateAdapter.items.get(index)).value;
            if (fileItem != null) {
                fileItem.path = filePath;
            }

            updateAdapter.notifyItemChanged(index);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void setupListeners() {
        // First access here creates the view model, whose constructor launches its load coroutine.
        ImageViewModel viewModel = (DefaultImageViewModel) this.viewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        DispatchLambda callback = new DispatchLambda(this, 9);
        ObserverAdapter observer = new ObserverAdapter(4, callback);
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, so
        // a recreated view registers afresh without stacking observers.
        viewModel.imageResponse.observe(viewLifecycleOwner, observer);
    }
}
