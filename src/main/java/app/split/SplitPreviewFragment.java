/*
 * Shows a split preview screen: a toolbar titled with the preview string above a list whose items
 * come from a ContentSource view model. createBinding inflates the layout and fails if the list or
 * the toolbar view is absent. initView configures the toolbar and fills and attaches the adapter.
 * setupObservers passes the back action to the same toolbar controller. The view model is created
 * lazily, so its owner and extras are resolved on first access.
 */
package app.split;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.ConstraintRecyclerListBinding;
import app.databinding.SearchToolbarBinding;
import app.filelist.ViewModelExtrasProvider;
import app.files.adapter.PreviewItemAdapter;
import app.handlers.ToolbarController;
import app.loader.ContentSource;
import app.nativead.DispatchLambda;
import app.ui2.BaseFragment;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;

import com.documentreader.documentviewer.office.R;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class SplitPreviewFragment extends BaseFragment<ConstraintRecyclerListBinding> {
    public final ToolbarController toolbarController = new ToolbarController();
    /**
     * Resolved on first getValue. The three lambdas supply the store, the creation extras and the
     * factory, in the order createViewModelLazy expects.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContentSource.class),
            new FragmentOwnerLambda(this, 22),
            new ViewModelExtrasProvider(this, 8),
            new FragmentOwnerLambda(this, 23));

    /**
     * Assigned in initView and null before it runs.
     */
    public PreviewItemAdapter dirAdapter;

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    @Override
    public ConstraintRecyclerListBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_preview_split, null, false);
        // missingId tracks which lookup is in progress, so the exception names the first absent
        // view: rcv if the list is missing, otherwise toolbar.
        var missingId = R.id.rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                SearchToolbarBinding toolbarBinding = SearchToolbarBinding.bind(toolbarView);
                // The root is cast to ConstraintLayout, so the layout's root view must be one.
                return new ConstraintRecyclerListBinding((ConstraintLayout) view, recyclerView, toolbarBinding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(Bundle bundle) {
        // The binding's emptyState field holds the toolbar binding built in createBinding.
        SearchToolbarBinding toolbarBinding = this.getBinding().emptyState;
        FragmentActivity activity = this.requireActivity();
        toolbarController.init(toolbarBinding, activity);
        String title = this.getString(R.string.preview);
        // Only the title carries a value here; the remaining arguments are zeros and nulls.
        ToolbarController.configure(this.toolbarController, title, 0, 0, 0, 0, null, null, null, null, null, null, null, 4094);
        PreviewItemAdapter adapter = new PreviewItemAdapter(new DispatchLambda(this, 18));
        this.dirAdapter = adapter;
        // The adapter gets the view model's previewItems list, cast to ArrayList, together with
        // the adapter's own grid setting.
        adapter.setData((java.util.ArrayList) ((ContentSource) viewModel.getValue()).previewItems, adapter.grid);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        PreviewItemAdapter currentAdapter = dirAdapter;
        // dirAdapter is read back here, so the recycler view gets the same adapter that was filled
        // above.
        recyclerView.setAdapter(currentAdapter);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupObservers() {
        FragmentActivity activity = this.requireActivity();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ScreenInvoker invoker = new ScreenInvoker(this, 24);
        // getViewLifecycleOwner throws if the fragment's view does not exist yet, so this must run
        // after the view is created.
        toolbarController.bindBackHandler(activity, owner, invoker);
    }
}
