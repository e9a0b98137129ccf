/*
 * Screen that lists ready-made templates to create from: initView builds twelve entries, sets up a
 * MultiItemAdapter on the files list and loads the entries into it, and setupListeners later
 * attaches an ActionDispatcher to that adapter. setupListeners depends on initView having created
 * the adapter first, and otherwise reaches throwUninitializedProperty.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.data.model.ContentAssets;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import adapter.MultiItemAdapter;
import app.databinding.NewFileFragmentBinding;
import app.dialogs.ActionDispatcher;
import lazy.LazyValue;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;
import app.util.CommonUtilsKt;

public final class TemplateListFragment extends HiltFragmentBase<NewFileFragmentBinding> {
    public static final int DEFAULT_MODE = 0;
    public MultiItemAdapter fileAdapter;
    public ArrayList fileList;
    /**
     * Wraps a ScreenInvoker bound to this fragment with argument 6; it is not read within this
     * class.
     */
    public final LazyValue<androidx.fragment.app.FragmentActivity> viewBindingLazy;

    public TemplateListFragment() {
        this.viewBindingLazy = new LazyValue(new ScreenInvoker(this, 6));
    }

    @Override
    public final Object createBinding() {
        return NewFileFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        DocListAdapter adapter = this.fileAdapter;
        if (adapter != null) {
            // Each call replaces any dispatcher the adapter already had.
            adapter.adLoader = new ActionDispatcher(this, 2);
        } else {
            CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
            throw null;
        }
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        this.fileList = CollectionsKt.arrayListOf(new ContentAssets[]{new ContentAssets("template-docx-a.docx", null, "file:///android_asset/template-docx-a.png", "Resume.docx", null, 18), new ContentAssets("template-docx-b.docx", (Integer) null, "file:///android_asset/template-docx-b.png", "Report II.docx", (String) null, 18), new ContentAssets("template-pptx-a.pptx", (Integer) null, "file:///android_asset/template-pptx-a.png", "Dark II.pptx", (String) null, 18), new ContentAssets("template-pptx-b.pptx", (Integer) null, "file:///android_asset/template-pptx-b.png", "Light II.pptx", (String) null, 18), new ContentAssets("template-xlsx-a.xlsx", (Integer) null, "file:///android_asset/template-xlsx-a.png", "Expenses II.xlsx", (String) null, 18), new ContentAssets("template-xlsx-b.xlsx", (Integer) null, "file:///android_asset/template-xlsx-b.png", "Invoice.xlsx", (String) null, 18), new ContentAssets("document-letter.docx", (Integer) null, "file:///android_asset/document-letter.png", "Letter.docx", (String) null, 18), new ContentAssets("document-report.docx", (Integer) null, "file:///android_asset/document-report.png", "Report I.docx", (String) null, 18), new ContentAssets("presentation-dark-amber.pptx", (Integer) null, "file:///android_asset/presentation-dark-amber.png", "Dark I.pptx", (String) null, 18), new ContentAssets("presentation-light-bubbles.pptx", (Integer) null, "file:///android_asset/presentation-light-bubbles.png", "Light I.pptx", (String) null, 18), new ContentAssets("spreadsheet-chart-data.xlsx", (Integer) null, "file:///android_asset/spreadsheet-chart-data.png", "Chart.xlsx", (String) null, 18), new ContentAssets("spreadsheet-expense-budget.xlsx", (Integer) null, "file:///android_asset/spreadsheet-expense-budget.png", "Expenses I.xlsx", (String) null, 18)});
        // A new adapter is created each time initView runs, so a recreated view starts with a
        // fresh adapter and list.
        this.fileAdapter = new MultiItemAdapter(0);
        RecyclerView recyclerView = ((NewFileFragmentBinding) getBinding()).filesList;
        MultiItemAdapter adapter = this.fileAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            DocListAdapter adapter2 = this.fileAdapter;
            if (adapter2 != null) {
                ArrayList arrayList = this.fileList;
                if (arrayList != null) {
                    // setData receives the list with the adapter's current grid value; returning
                    // here skips the failure paths below.
                    adapter2.setData(arrayList, adapter2.grid);
                    return;
                } else {
                    CommonUtilsKt.throwUninitializedProperty("listFile");
                    throw null;
                }
            }
            // Reached only when fileAdapter is null; throwUninitializedProperty is passed the name
            // createFileAdapter.
            CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
            throw null;
        }
        CommonUtilsKt.throwUninitializedProperty("createFileAdapter");
        throw null;
    }
}
