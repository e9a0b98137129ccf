/*
 * Shows the hidden-vault screen: the folders in DocScanner.excludedFolders in a RecyclerView, or a
 * tutorial panel when that collection was empty as the screen opened, under a titled toolbar and a
 * banner ad slot. initView stores the collection's size in initialFileCount, fills a
 * FileItemDelegate adapter through DocListAdapter.refreshCurrent and chooses once which of the two
 * views is visible. onDestroy compares the current size with that stored count and starts a
 * DocScanner scan when they differ.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault;

import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.listener.AdBannerLoader;

import app.handlers.ToolbarController;
import app.documents.DocScanner;
import app.databinding.ConstraintRecyclerBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;
import androidx.viewbinding.ViewBindings;
import app.remoteconfig.AdsRemoteConfig;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;
import app.ui.adapters.ClickActionHandler;
import app.ui.adapters.FileItemDelegate;
import app.ui.adapters.IntentFactory;
import views.ViewUtils;

import com.documentreader.documentviewer.office.R;

/**
 * Every getBinding() result in this class is cast to ConstraintRecyclerBinding, the type argument
 * here.
 */
public final class BlockFolderActivity extends Hilt_BlockFolderActivity<ConstraintRecyclerBinding> {
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * Created in initView; it is null before initView runs.
     */
    public FileItemDelegate adapterBlockFolder;
    /**
     * Snapshot of excludedFolders.size() taken in initView. Only the count is compared in
     * onDestroy, so removing one folder and adding another leaves the size unchanged and starts no
     * scan.
     */
    public int initialFileCount;
    public static final IntentFactory defaultSpacing = new IntentFactory(0, 0);

    @Override
    public final Object createBinding() {
        // With a null parent and attachToRoot false, the inflater returns the layout root itself,
        // which is cast to ConstraintLayout on success.
        View view = getLayoutInflater().inflate(R.layout.activity_block_folder, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.cslLoad;
        // The lookups are nested, so the first missing view ends the chain with id naming it.
        // cslLoad, img_empty, ivTutorial, tev_no_file_found and tvNoData are only checked for
        // presence and are not passed to the binding.
        View cslLoad = ViewBindings.findChildViewById(view, R.id.cslLoad);
        if (cslLoad != null) {
            LoadingBinding.bind(cslLoad);
            id = R.id.img_empty;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_empty) != null) {
                id = R.id.ivTutorial;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTutorial) != null) {
                    id = R.id.layoutAd;
                    View layoutAd = ViewBindings.findChildViewById(view, R.id.layoutAd);
                    if (layoutAd != null) {
                        ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(layoutAd);
                        id = R.id.layout_no_file;
                        ConstraintLayout layoutNoFile = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_no_file);
                        if (layoutNoFile != null) {
                            id = R.id.layoutTutorial;
                            LinearLayout layoutTutorial = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTutorial);
                            if (layoutTutorial != null) {
                                id = R.id.rcvData;
                                RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvData);
                                if (rcvData != null) {
                                    id = R.id.tev_no_file_found;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_no_file_found) != null) {
                                        id = R.id.toolbar;
                                        View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            SearchToolbarBinding searchToolbarBinding = SearchToolbarBinding.bind(toolbar);
                                            id = R.id.tvNoData;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNoData) != null) {
                                                // Reached only when every required view was found.
                                                return new ConstraintRecyclerBinding((ConstraintLayout) view,
                                                        shimmerLayoutBinding, layoutNoFile, layoutTutorial, rcvData,
                                                        searchToolbarBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rcvData is missing, id is R.id.rcvData at this point and the exception
        // message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        // Handed to bindBackHandler below as the toolbar's back action, with the middle argument
        // left null.
        ScreenInvoker navigateBackHandler = new ScreenInvoker(this, 7);

        toolbarHelper.bindBackHandler(this, null, navigateBackHandler);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The SearchToolbarBinding read from emptyState is attached to the helper before configure
        // sets the title on it.
        SearchToolbarBinding searchToolbarBinding = ((ConstraintRecyclerBinding) getBinding()).emptyState;
        CommonUtilsKt.checkNotNullExpressionValue(searchToolbarBinding, "toolbar");
        toolbarHelper.init(searchToolbarBinding, this);
        ToolbarController toolbarHelper = this.toolbarHelper;
        String string = getString(R.string.hidden_vault);
        CommonUtilsKt.checkNotNullExpressionValue(string, "getString(...)");
        ToolbarController.configure(toolbarHelper, string, 0, 0, 0, 0, null, null, null, null, null, null, null, 4094);

        // Taken before the adapter is filled; onDestroy compares against this value.
        this.initialFileCount = DocScanner.excludedFolders.size();

        this.adapterBlockFolder = new FileItemDelegate(new ClickActionHandler(this, 0), 0);
        RecyclerView recyclerView = ((ConstraintRecyclerBinding) getBinding()).recyclerView;
        FileItemDelegate fileItemDelegateRefreshCurrent = this.adapterBlockFolder;
        // The adapter was assigned just above. Each null branch throws
        // UninitializedPropertyAccessException naming adapterBlockFolder, and the screen-view log
        // is never reached in that case.
        if (fileItemDelegateRefreshCurrent != null) {
            recyclerView.setAdapter(fileItemDelegateRefreshCurrent);
            FileItemDelegate fileItemDelegateRefreshCurrent2 = this.adapterBlockFolder;
            if (fileItemDelegateRefreshCurrent2 != null) {
                // Loads the current excludedFolders entries into the adapter.
                DocListAdapter.refreshCurrent(fileItemDelegateRefreshCurrent2, DocScanner.excludedFolders);
                // The choice depends only on the count at opening. With 0 folders, the
                // LinearLayout read from bottomBar is shown and the list is hidden; with 3
                // folders, that panel is hidden and the list is shown.
                if (this.initialFileCount == 0) {
                    LinearLayout linearLayout = ((ConstraintRecyclerBinding) getBinding()).bottomBar;
                    CommonUtilsKt.checkNotNullExpressionValue(linearLayout, "layoutTutorial");
                    ViewUtils.show(linearLayout);
                    RecyclerView recyclerView2 = ((ConstraintRecyclerBinding) getBinding()).recyclerView;
                    CommonUtilsKt.checkNotNullExpressionValue(recyclerView2, "rcvData");
                    ViewUtils.hide(recyclerView2);
                } else {
                    LinearLayout linearLayout2 = ((ConstraintRecyclerBinding) getBinding()).bottomBar;
                    CommonUtilsKt.checkNotNullExpressionValue(linearLayout2, "layoutTutorial");
                    ViewUtils.hide(linearLayout2);
                    RecyclerView recyclerView3 = ((ConstraintRecyclerBinding) getBinding()).recyclerView;
                    CommonUtilsKt.checkNotNullExpressionValue(recyclerView3, "rcvData");
                    ViewUtils.show(recyclerView3);
                }
                // Logged under "hidden_vault" only after the adapter and the view choice are in
                // place.
                AdsRemoteConfig.logScreenView(this, "hidden_vault");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterBlockFolder");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterBlockFolder");
        throw null;
    }

    /**
     * When hasInsets is true, a banner is loaded into the ShimmerLayoutBinding read from
     * toolbarBinding. Otherwise that binding's LinearLayout container is hidden.
     */
    @Override
    public final void updateWindowInsets(boolean hasInsets) {
        if (hasInsets) {
            ShimmerLayoutBinding shimmerLayoutBinding = ((ConstraintRecyclerBinding) getBinding()).toolbarBinding;
            CommonUtilsKt.checkNotNullExpressionValue(shimmerLayoutBinding, "layoutAd");
            AdBannerLoader.INSTANCE.loadBannerById(shimmerLayoutBinding, "");
        } else {
            LinearLayout root = ((ConstraintRecyclerBinding) getBinding()).toolbarBinding.getLinearContainer();
            CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.hide(root);
        }
    }

    /**
     * The count check and the scan run before super.onDestroy, which means before the base class
     * clears its SavedStateHandleHolder.
     */
    @Override
    public final void onDestroy() {
        // Rescan when the list of hidden folders changed while this screen was open.
        DocScanner scanner = DocScanner.INSTANCE;
        // For example, with initialFileCount 2 and a current size of 3, startScan(true) is called;
        // with sizes 2 and 2, no scan is started.
        if (this.initialFileCount != DocScanner.excludedFolders.size()) {
            scanner.startScan(true);
        }
        super.onDestroy();
    }

}
