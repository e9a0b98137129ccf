/*
 * Runs the document search screen. It inflates and binds its layout by hand, sets up a toolbar
 * with a search field and a back button, and shows the SearchViewModel's results in a
 * DocFileAdapter, with an empty state when there are none. Native ads come from a FileListLoader
 * view model. They go either into one fixed frame or into per-position requests observed for the
 * list, chosen by the stored fix_position_detail_native preference, which refreshList also reads
 * when it feeds the adapter. The inherited favAdapter is shared between setupViews and
 * refreshList, and refreshList leaves the adapter alone until setupViews has created it.
 */
package com.zalvifen.fileviewer.reader.feature.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.loader2.FileListLoader;
import app.concurrent.NativeAdFlags;
import app.databinding.ConstraintFrameRecyclerBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import androidx.viewbinding.ViewBindings;
import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;
import app.detail.handlers.ListFileCallback;
import app.detail.handlers.DocFileActionHandler;
import app.handlers.ToolbarController;
import app.nativead.NativeAdAction;
import app.nativead.NativeAdBinder;
import app.nativead.ObserverAdapter;
import app.remoteconfig.AdsRemoteConfig;
import app.ui.DocFileAdapter;
import app.ui2.ActionClickListener;
import app.ui2.DocListAdapter;
import app.ui2.ScreenInvoker;

import com.zalvifen.fileviewer.reader.App;
import com.documentreader.documentviewer.office.R;

import prefs.FileNameUtils;

import kotlin.jvm.internal.Reflection;

import app.settings.AppSettings;

import search.DocFileActionLambda;
import search.SearchActionLambda;
import search.SearchViewModel;
import search.SearchFlowCollector;
import search.SearchStateCollector;

import java.util.ArrayList;

import views.ViewUtils;

import lazy.LazyValue;

public final class SearchActivity extends Hilt_SearchActivity<ConstraintFrameRecyclerBinding> {
    public static final int DEFAULT_INDEX = 0;
    // The Kotlin companion, read (and unused) by the handlers of this screen.
    public static final int Companion = 0;

    /**
     * Shared by initView, which configures the search toolbar, and setupListeners, which hooks up
     * its buttons.
     */
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * ViewModelLazy resolves the view model on the first getValue() and caches it, using the
     * store, factory and creation-extras producers in that order.
     */
    public final ViewModelLazy searchViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            new ActivityViewModelLambda(this, 21),
            new ActivityViewModelLambda(this, 20),
            new ActivityCreationExtrasLambda(this, 10)
    );
    /**
     * Serves the native ad LiveData, keyed by placement strings such as "home_tab_native".
     */
    public final ViewModelLazy adsViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(FileListLoader.class),
            new ActivityViewModelLambda(this, 23),
            new ActivityViewModelLambda(this, 22),
            new ActivityCreationExtrasLambda(this, 11)
    );

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) searchViewModel.getValue();
    }

    @Override
    public final ConstraintFrameRecyclerBinding createBinding() {
        // The view is inflated with no parent and is not attached, so the root returned here
        // becomes the binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_doc_searchl, null, false);
        // missingId always holds the id of the lookup about to be tried, so a failure names the
        // first child that is missing. For example, if btnDelete and cslLoad are found but
        // layoutAds is not, the exception names layoutAds.
        int missingId = R.id.btnDelete;
        // btnDelete and the loading view are only checked for presence; neither is passed into the
        // binding.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.btnDelete) != null) {
            missingId = R.id.cslLoad;
            View loadingView = ViewBindings.findChildViewById(view, R.id.cslLoad);
            if (loadingView != null) {
                LoadingBinding.bind(loadingView);
                missingId = R.id.layoutAds;
                FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAds);
                if (layoutAds != null) {
                    missingId = R.id.noFile;
                    View noFileView = ViewBindings.findChildViewById(view, R.id.noFile);
                    if (noFileView != null) {
                        EmptyStateBinding noFile = EmptyStateBinding.bind(noFileView);
                        missingId = R.id.rcvFile;
                        RecyclerView rcvFile = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvFile);
                        if (rcvFile != null) {
                            missingId = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
                                return new ConstraintFrameRecyclerBinding((ConstraintLayout) view, layoutAds, noFile,
                                        rcvFile, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // The search action with index 0 becomes toolbar button 1's listener, and the back button
        // is given a separate invoker wrapped in a click listener.
        SearchActionLambda searchAction = new SearchActionLambda(this, 0);
        ToolbarController toolbarHelper = this.toolbarHelper;
        toolbarHelper.setButton1Listener(searchAction);
        ScreenInvoker actionInvoker = new ScreenInvoker(this, 14);
        ((FrameLayout) toolbarHelper.binding.backButton).setOnClickListener(new ActionClickListener(actionInvoker, 2));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        SearchToolbarBinding toolbar = getBinding().toolbar;
        toolbarHelper.init(toolbar, this);
        // Sets the search title and white colour and leaves the remaining optional arguments at
        // zero or null.
        ToolbarController.configure(
                toolbarHelper, getString(R.string.search), 0, 0, R.color.white, 0, null,
                null, null, null, null, null, null, 4086
        );
        toolbarHelper.setSearchVisibility(0);
        toolbarHelper.setupSearch(new SearchActionLambda(this, 2), true);
        // The shared empty-state view is relabelled with the no-results text and image for this
        // screen.
        getBinding().noFile.textView.setText(getString(R.string.no_results_found));
        ((AppCompatImageView) getBinding().noFile.image).setImageResource(R.drawable.bg_empty);
        AdsRemoteConfig.logScreenView(this, "search_list_file");
    }

    @Override
    public final void setupViews() {
        int slot = 0;
        // The adapter gets its click and action handlers here; its ad rows use the same template
        // as the fixed frame below.
        favAdapter = new DocFileAdapter(new NativeAdAction(8), new DocFileActionHandler(this, 3),
                new DocFileActionLambda(this, 0), new DocFileActionLambda(this, 1), new SearchActionLambda(this, 1));
        favAdapter.layoutRes = R.layout.native_ads_template_3;
        getBinding().rcvFile.setAdapter(favAdapter);
        // Runs right after the adapter is attached, so the current results appear at once, even if
        // that list is still empty.
        refreshList();
        App app = App.instance;
        // Defaults to true. When true, one ad loaded under "home_tab_native" is bound into
        // layoutAds. refreshList passes the negation of this same preference into setData.
        boolean fixPosition = FileNameUtils.readBoolean("preference_file_key", 0, "fix_position_detail_native", true);
        ViewModelLazy adsViewModel = this.adsViewModel;
        if (fixPosition) {
            LazyValue binderInstance = NativeAdBinder.defaultHolder;
            MutableLiveData nativeAd = ((FileListLoader) adsViewModel.getValue()).load("home_tab_native");
            FrameLayout layoutAds = getBinding().layoutAds;
            NativeAdBinder.bind(this, this, nativeAd, layoutAds, R.layout.native_ads_template_3);
        }
        DocFileAdapter currentAdapter = favAdapter;
        if (currentAdapter != null) {
            Number adCount = currentAdapter.columns;
            // A non-positive count is turned into null, so the per-slot loop is skipped.
            if (adCount.intValue() <= 0) {
                adCount = null;
            }
            if (adCount != null) {
                int count = adCount.intValue();
                // One native ad slot every adInterval items
                for (; slot < count; slot++) {
                    DocFileAdapter slotAdapter = favAdapter;
                    if (slotAdapter == null) {
                        // If the adapter has become null, the remaining slots are abandoned.
                        return;
                    }
                    int position = slotAdapter.adInterval * slot;
                    LiveData adData = ((FileListLoader) adsViewModel.getValue()).getOrCreateRequestState("home_tab_native_" + position);
                    ListFileCallback callback = new ListFileCallback(this, position, 2);
                    // Each observer is bound to this activity's lifecycle and passes its slot
                    // position to the callback.
                    adData.observe(this, new ObserverAdapter(10, callback));
                }
            }
        }
    }

    @Override
    public final void refreshList() {
        DocFileAdapter currentAdapter = favAdapter;
        if (currentAdapter != null) {
            ArrayList files = getSearchViewModel().results;
            App app = App.instance;
            // The flag is true only when all three hold: the user is not vip,
            // fix_position_detail_native is false, and showDocumentListNative is set. With
            // vip=false, fix=false and the flag set it is true; vip=true alone makes it false.
            currentAdapter.setData(files, !FileNameUtils.readBoolean("preference_file_key", 0, "vip", false)
                    && !FileNameUtils.readBoolean("preference_file_key", 0, "fix_position_detail_native", true)
                    && NativeAdFlags.showDocumentListNative);
        }
        // With no results the empty state shows and the ad frame hides. With results, the ad frame
        // is shown only when showDocumentListNative is set; otherwise its visibility is left as it
        // was.
        if (getSearchViewModel().results.isEmpty()) {
            ConstraintLayout layoutNoFile = (ConstraintLayout) getBinding().noFile.layout;
            ViewUtils.show(layoutNoFile);
            FrameLayout layoutAds = getBinding().layoutAds;
            ViewUtils.hide(layoutAds);
        } else if (NativeAdFlags.showDocumentListNative) {
            FrameLayout layoutAds = getBinding().layoutAds;
            ViewUtils.show(layoutAds);
            // Mended: this branch left the no-file view shown, so "no results" stayed over the results
            // (from the first, empty pass before the scanned files arrive, or after a query without matches).
            ViewUtils.hide((ConstraintLayout) getBinding().noFile.layout);
        } else {
            ConstraintLayout layoutNoFile = (ConstraintLayout) getBinding().noFile.layout;
            ViewUtils.hide(layoutNoFile);
        }
    }

    @Override
    public final void setupObservers() {
        // Both coroutines run in the activity's lifecycle scope, so they are cancelled when the
        // activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchFlowCollector(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchStateCollector(this, null));
    }
}
