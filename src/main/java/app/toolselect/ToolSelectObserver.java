/*
 * Handles two LiveData callbacks for ToolSelectFragment, chosen by kind. Kind 0 receives the file
 * list, passes the view model's searchText to the adapter's extra, and replaces the adapter data
 * while keeping its grid setting. It then shows the empty-state layout for an empty list and hides
 * it otherwise. Any other kind redraws all rows. Both paths read the fragment's adapter and throw
 * if initView has not created it, and each call returns Unit.
 */
package app.toolselect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.databinding.ListToolFragmentBinding;
import kotlin.jvm.functions.Function1;
import app.ui.MultiTypeAdapter;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import views.ViewUtils;

import java.util.ArrayList;

public final class ToolSelectObserver implements Function1 {
    /**
     * 0 selects the list-update branch; any other value, such as the 1 the fragment passes,
     * selects the redraw branch.
     */
    public final int kind;
    public final ToolSelectFragment fragment;

    public ToolSelectObserver(ToolSelectFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // app.functions.ActionListener
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.kind;
        ToolSelectFragment toolSelectFragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i2 = ToolSelectFragment.DEFAULT_FLAG2;
                CommonUtilsKt.checkNotNullParameter(toolSelectFragment, "this$0");
                MultiTypeAdapter multiTypeAdapter = toolSelectFragment.adapter;
                if (multiTypeAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                    throw null;
                }
                // searchText must be non-null or checkNotNullParameter throws; it is stored before
                // setData runs.
                String str = toolSelectFragment.getViewModel().searchText;
                CommonUtilsKt.checkNotNullParameter(str, "text");
                multiTypeAdapter.extra = str;
                DocListAdapter docListAdapter = toolSelectFragment.adapter;
                if (docListAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                    throw null;
                }
                // The list must be non-null; a null value makes checkNotNull throw before the
                // adapter is touched.
                CommonUtilsKt.checkNotNull(arrayList);
                // Passing the adapter's own grid value keeps the current layout mode while the
                // items change.
                docListAdapter.setData(arrayList, docListAdapter.grid);
                // An empty list, for example a search with no matches, shows the no-file layout;
                // one or more files hide it.
                if (arrayList.isEmpty()) {
                    ConstraintLayout constraintLayout = ((ListToolFragmentBinding) toolSelectFragment.getBinding()).noFileBinding.layout;
                    CommonUtilsKt.checkNotNullWithName(constraintLayout, "getRoot(...)");
                    ViewUtils.show(constraintLayout);
                } else {
                    ConstraintLayout constraintLayout2 = ((ListToolFragmentBinding) toolSelectFragment.getBinding()).noFileBinding.layout;
                    CommonUtilsKt.checkNotNullWithName(constraintLayout2, "getRoot(...)");
                    ViewUtils.hide(constraintLayout2);
                    break;
                }
                break;
            default:
                CommonUtilsKt.checkNotNullParameter(toolSelectFragment, "this$0");
                // The incoming value is ignored here; only a full rebind of every row is done.
                RecyclerView.Adapter adapter = toolSelectFragment.adapter;
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                break;
        }
        return result;
    }
}
