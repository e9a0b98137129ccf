/*
 * Screen that lists blank documents to create: initView fills fileList with six entries, makes a
 * MultiItemAdapter, attaches it to the files list and hands it the data, and setupListeners then
 * gives that adapter an ActionDispatcher. Because setupListeners reads fileAdapter, initView must
 * run first; otherwise throwUninitializedProperty is reached.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.data.model.ContentAssets;

import java.util.ArrayList;

import adapter.MultiItemAdapter;
import app.databinding.NewFileFragmentBinding;
import app.dialogs.ActionDispatcher;
import lazy.LazyValue;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;
import app.util.CommonUtilsKt;

/**
 * 空白页面，用于创建新文件
 */
public final class CreateFileFragment extends HiltFragmentLegacy<NewFileFragmentBinding> {
    public static final int DEFAULT_MODE = 0;
    public MultiItemAdapter fileAdapter;
    public ArrayList fileList;
    /**
     * Wraps a ScreenInvoker bound to this fragment with argument 5; its value is not read in this
     * class.
     */
    public final LazyValue<androidx.fragment.app.FragmentActivity> viewBindingLazy;

    public CreateFileFragment() {
        this.viewBindingLazy = new LazyValue(new ScreenInvoker(this, 5));
    }

    @Override
    public final Object createBinding() {
        return NewFileFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        DocListAdapter adapter = this.fileAdapter;
        if (adapter == null) {
            CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
            throw null;
        }
        // Assigned after initView has created the adapter; each call installs a new
        // ActionDispatcher.
        adapter.adLoader = new ActionDispatcher(this, 1);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        fileList = new ArrayList();
        // Entries come in pairs per format: a blank file, then an older-format file that also
        // carries a name in the newer format, such as Spreadsheet.xlsx for the .xls entry.
        fileList.add(new ContentAssets("spreadsheet-blank.xlsx", Integer.valueOf(2131231204), null, null, null, 28));
        fileList.add(new ContentAssets("spreadsheet-office2003.xls", Integer.valueOf(2131231203), null, null, "Spreadsheet.xlsx", 12));
        fileList.add(new ContentAssets("document-blank.docx", Integer.valueOf(2131231208), null, null, null, 28));
        fileList.add(new ContentAssets("document-office2003.doc", Integer.valueOf(2131231207), null, null, "Document.docx", 12));
        fileList.add(new ContentAssets("presentation-blank.pptx", Integer.valueOf(2131231206), null, null, null, 28));
        fileList.add(new ContentAssets("presentation-office2003.ppt", Integer.valueOf(2131231205), null, null, "Presentation.pptx", 12));
        // Each initView call creates a fresh adapter, so re-creating the view replaces the old
        // adapter and its data.
        fileAdapter = new MultiItemAdapter(0);
        RecyclerView filesList = ((NewFileFragmentBinding) getBinding()).filesList;
        MultiItemAdapter fileAdapter = this.fileAdapter;
        if (fileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
            throw null;
        }
        filesList.setAdapter(fileAdapter);
        DocListAdapter listAdapter = this.fileAdapter;
        if (listAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
            throw null;
        }
        ArrayList list = fileList;
        if (list != null) {
            // setData gets the list together with the adapter's current grid value.
            listAdapter.setData(list, listAdapter.grid);
        } else {
            CommonUtilsKt.throwUninitializedProperty("listFile");
            throw null;
        }
    }

    @Override
    public final void setupObservers() {
    }
}
