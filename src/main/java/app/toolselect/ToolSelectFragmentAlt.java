/*
 * Shows a list of documents to choose from, driven by a DocumentViewModel. initView builds the
 * MultiTypeAdapter and sets it on the RecyclerView. setupObservers routes filteredFiles and
 * mergeEnabled changes to ToolSelectObserverAlt and sets the adapter's adLoader. onFileClicked
 * starts a details load for an unselected file; for a selected file it deselects it, then either
 * reports the remaining selection or clears all rows and loads that file's info. initView must
 * create the adapter before setupObservers or onFileClicked run; otherwise they throw through
 * throwUninitializedProperty.
 */
package app.toolselect;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import lazy.LazyValue;
import app.docviewer.DocumentViewModel;
import app.documents.DocScanner;
import app.databinding.ListToolFragmentBinding;
import app.dialogs.ActionDispatcher;
import app.dialogs.ActionLambda;
import app.filelist.ViewModelExtrasProvider;
import app.nativead.ObserverAdapter;
import app.ui.MultiTypeAdapter;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import java.util.Iterator;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class ToolSelectFragmentAlt extends HiltFragmentBase2<ListToolFragmentBinding> {
    public static final int DEFAULT_FLAG3;
    /**
     * Set in initView; read through DocListAdapter and RecyclerView.Adapter references as well,
     * because MultiTypeAdapter is assignable to both.
     */
    public MultiTypeAdapter adapter;
    /**
     * Created on first getValue; the producers give, in order, the ViewModelStore owner, the
     * creation extras and the factory.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocumentViewModel.class), new FragmentOwnerLambda(this, 20), new ViewModelExtrasProvider(this, 7), new FragmentOwnerLambda(this, 21));
    public final LazyValue modelProvider;

    static {
        DEFAULT_FLAG3 = 0;
    }

    @Override
    public final Object createBinding() {
        return ListToolFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
    }

    public ToolSelectFragmentAlt() {
        this.modelProvider = new LazyValue(new ScreenInvoker(this, 23));
    }

    public final DocumentViewModel getViewModel() {
        return (DocumentViewModel) this.viewModel.getValue();
    }

    @Override
    public final void setupObservers() {
        // filteredFiles drives observer kind 0, which rebinds rows and toggles the empty view;
        // mergeEnabled drives kind 1, which redraws every row.
        getViewModel().filteredFiles.observe(this, new ObserverAdapter(17, new ToolSelectObserverAlt(this, 0)));
        getViewModel().mergeEnabled.observe(this, new ObserverAdapter(17, new ToolSelectObserverAlt(this, 1)));
        DocListAdapter docListAdapter = this.adapter;
        if (docListAdapter != null) {
            // Depends on initView having created the adapter; otherwise this throws instead of
            // setting adLoader.
            docListAdapter.adLoader = new ActionDispatcher(this, 10);
        } else {
            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
            throw null;
        }
    }

    @Override
    public final void initView(Bundle bundle) {
        ((ListToolFragmentBinding) getBinding()).noFileBinding.textView.setText(getText(R.string.no_file_founds));
        // Each view creation builds its own adapter, so a recreated view never keeps a stale one.
        this.adapter = new MultiTypeAdapter();
        RecyclerView recyclerView = ((ListToolFragmentBinding) getBinding()).fileList;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
            throw null;
        }
        recyclerView.setAdapter(multiTypeAdapter);
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 != null) {
            // Read only at this point; this code does not forward later changes of busy to the
            // adapter.
            multiTypeAdapter2.selectionMode = getViewModel().busy;
        } else {
            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
            throw null;
        }
    }

    public final void onFileClicked(DocFile docFile) {
        if (!docFile.isSelected()) {
            // The loading state appears only for 1000 KB or more: 2048.0 KB shows it, 512.0 KB
            // does not.
            if (docFile.getSizeFileKb() >= 1000.0f) {
                getViewModel().showLoading();
            }
            // This only starts the load and returns; the callback is given this fragment and the
            // clicked file.
            DocScanner.loadPdfDetails(docFile, null, new ActionLambda(11, this, docFile), 3);
            return;
        }
        docFile.setIsSelected(false);
        // In busy mode, the adapter's remaining selected items go to the view model after the
        // clicked file was deselected.
        if (getViewModel().busy) {
            DocumentViewModel viewModel = getViewModel();
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            if (multiTypeAdapter == null) {
                CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                throw null;
            }
            viewModel.setSelection(multiTypeAdapter.getSelectedItems(), true);
            return;
        }
        DocListAdapter docListAdapter = this.adapter;
        if (docListAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
            throw null;
        }
        // Outside busy mode, every file is deselected before loadFileInfo, leaving no row marked.
        Iterator it = docListAdapter.items.iterator();
        while (it.hasNext()) {
            ((DocFile) it.next()).setIsSelected(false);
        }
        getViewModel().loadFileInfo(docFile);
    }
}
