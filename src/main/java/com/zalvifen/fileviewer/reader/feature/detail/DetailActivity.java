/*
 * Shows one category of document files as a list with selection, search, sorting, delete and share
 * actions, plus banner and native ads. The DocListViewModel holds the files, the current Filter
 * and the screen's title, icon and colour resources, and the adapter field holds the selection
 * state. Searches run as FileSearchCoroutine on the IO dispatcher in the view model's scope. The
 * result is then drawn by updateUi, which works out every visibility from the view model's file
 * list and the adapter's selection. Clicks and LiveData updates go to DetailActionHandler
 * instances, and the integer given to each handler picks its action, so changing a code changes
 * what a button does.
 */
package com.zalvifen.fileviewer.reader.feature.detail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;
import app.handlers.ToolbarController;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.RefreshListener;


import app.ui.DocFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.DetailActionHandler;
import app.detail.handlers.PermissionControllerProvider;
import app.detail.handlers.DetailItemClickHandler;
import app.detail.handlers.DetailScrollListener;
import app.detail.handlers.DocFileActionHandler;
import app.detail.handlers.ListFileCallback;
import detailactions.ListRefreshCoroutine;
import app.detail.handlers.ActivityViewModelLambda;

import binding.AdContainerBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.FragmentDocDetailBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;

import app.doc.filter.FileSearchCoroutine;
import app.doc.filter.DocListViewModel;

import app.dialogs.DismissCallback;
import app.dialogs.FilterListener;
import app.dialogs.RemoveAdDialogFragment;


import kotlin.jvm.internal.Reflection;

import app.ui2.DocListAdapter;
import app.ui2.LoadingViewModel;

import androidx.viewbinding.ViewBindings;

import app.nativead.NativeAdBinder;
import app.nativead.ObserverAdapter;

import app.loader2.AppUtils;
import app.loader2.FileListLoader;

import lazy.LazyValue;
import views.ViewUtils;
import ads.listener.AdBannerLoader;
import prefs.FileNameUtils;
import app.documents.DocScanner;
import app.documents.DocTypes;
import app.concurrent.FragmentDialogs;
import app.context.AppContextHolder;
import app.settings.AppSettings;
import app.launch.DocumentUtils;
import app.remoteconfig.AdsRemoteConfig;

/**
 * Implements DismissCallback so a closed dialog can trigger a list refresh, and FilterListener so
 * a chosen sort or filter starts a new search.
 */
public final class DetailActivity extends Hilt_DetailActivity<FragmentDocDetailBinding> implements DismissCallback, FilterListener {
    public static final int $stable;
    // The Kotlin companion, read (and unused) by the handlers of this screen.
    public static final int Companion = 0;
    /**
     * Set to true by updateUi the first time its prompt conditions reach the screen-type check,
     * and not cleared anywhere in this class, so the default-app prompt is considered at most once
     * per activity instance.
     */
    public boolean defaultPromptShown;
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * Resolved through getDetailViewModel; nothing is created until the first getValue call.
     */
    public final ViewModelLazy detailViewModel$delegate;
    public final ViewModelLazy homeAdsViewModel$delegate;
    /**
     * Built from PermissionControllerProvider on first getValue, which onCreate triggers.
     */
    public final LazyValue permissionController$delegate;
    /** The ads view model's lazy under the name DetailActionHandler reads. */
    public final ViewModelLazy homeAdsViewModel;

    static {
        $stable = 0;
    }

    public DetailActivity() {
        // ViewModelLazy takes the class, then a store producer, a factory producer and an extras
        // producer, so code 1 supplies the store and code 0 the factory for DocListViewModel.
        ActivityViewModelLambda detailFactoryProducer = new ActivityViewModelLambda(this, 0);
        detailViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocListViewModel.class), new ActivityViewModelLambda(this, 1),
                detailFactoryProducer, new ActivityCreationExtrasLambda(this, 0));
        ActivityViewModelLambda adsFactoryProducer = new ActivityViewModelLambda(this, 2);
        // Codes 3 and 2 do the same for the FileListLoader view model, whose load and
        // request-state calls supply the native ads.
        homeAdsViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FileListLoader.class), new ActivityViewModelLambda(this, 3),
                adsFactoryProducer, new ActivityCreationExtrasLambda(this, 1));
        // Both fields hold the same lazy object, so either name yields the same FileListLoader
        // instance.
        homeAdsViewModel = homeAdsViewModel$delegate;
        PermissionControllerProvider permissionInitializer = new PermissionControllerProvider(this, 0);
        permissionController$delegate = new LazyValue(permissionInitializer);
    }

    @Override
    public final Object createBinding() {
        // Inflates with no parent and attachToRoot false, so the binding's root is the returned
        // view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_doc_detail, null, false);
        int id;
        missingId: {
            // Each lookup assigns id before searching, so a break out of the labelled block leaves
            // id naming exactly the first missing view, which is what the exception reports.
            id = R.id.btnClosePopupDefault;
            AppCompatImageView btnClosePopupDefault = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (btnClosePopupDefault == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            AppCompatTextView btnDelete = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnGo;
            // This view, the guideline and ivApp must exist for inflation to succeed, but the
            // binding keeps no reference to them.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.btnSelectAll;
            TextView btnSelectAll = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSelectAll == null) {
                break missingId;
            }
            id = R.id.btnShare;
            AppCompatTextView btnShare = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btn_top;
            AppCompatImageView btnTop = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (btnTop == null) {
                break missingId;
            }
            id = R.id.cslDefaultSet;
            ConstraintLayout cslDefaultSet = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cslDefaultSet == null) {
                break missingId;
            }
            id = R.id.cslLoad;
            View cslLoad = ViewBindings.findChildViewById(view, id);
            if (cslLoad == null) {
                break missingId;
            }
            LoadingBinding.bind(cslLoad);
            id = R.id.guideline1;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ivApp;
            if ((RoundedImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ivClose;
            FrameLayout ivClose = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivstart;
            ImageView ivstart = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivstart == null) {
                break missingId;
            }
            id = R.id.layoutAd;
            View layoutAdView = ViewBindings.findChildViewById(view, id);
            if (layoutAdView == null) {
                break missingId;
            }
            AdContainerBinding layoutAd = AdContainerBinding.bind(layoutAdView);
            id = R.id.layoutAds;
            FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.layout_permission_all_files;
            View permissionView = ViewBindings.findChildViewById(view, id);
            if (permissionView == null) {
                break missingId;
            }
            // The permission layout goes through bindLock, while noFile below uses bind, although
            // both produce an EmptyStateBinding.
            EmptyStateBinding layoutPermissionAllFiles = EmptyStateBinding.bindLock(permissionView);
            id = R.id.layoutRefresh;
            SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.lnGroupOption;
            LinearLayoutCompat lnGroupOption = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (lnGroupOption == null) {
                break missingId;
            }
            id = R.id.noFile;
            View noFileView = ViewBindings.findChildViewById(view, id);
            if (noFileView == null) {
                break missingId;
            }
            EmptyStateBinding noFile = EmptyStateBinding.bind(noFileView);
            id = R.id.rcvData;
            RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rcvData == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) {
                break missingId;
            }
            SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
            id = R.id.topSelectGr;
            ConstraintLayout topSelectGr = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topSelectGr == null) {
                break missingId;
            }
            id = R.id.tvCount;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tvD;
            TextView tvD = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvD == null) {
                break missingId;
            }
            // The arguments are positional and must stay in the order the FragmentDocDetailBinding
            // constructor declares.
            return new FragmentDocDetailBinding((ConstraintLayout) view, btnClosePopupDefault, btnDelete, btnSelectAll,
                    btnShare, btnTop, cslDefaultSet, ivClose, ivstart, layoutAd, layoutAds, layoutPermissionAllFiles,
                    layoutRefresh, lnGroupOption, noFile, rcvData, toolbar, topSelectGr, tvCount, tvD);
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only through a break, so the message names the resource of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {
        // Takes the selection before launching; if the adapter is not set yet, null is passed on.
        DocFileAdapter adapter = favAdapter;
        ArrayList selectedFiles = adapter != null ? adapter.getSelectedFiles() : null;
        // Runs in a new scope on the IO dispatcher that is not tied to this activity, and
        // EmptyCoroutineContext adds nothing, so the scope's IO dispatcher decides the thread.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListRefreshCoroutine(selectedFiles, this, null));
    }

    @Override
    public final void setupObservers() {
        ((FragmentDocDetailBinding) this.getBinding()).btnTop.setOnClickListener(new ActionClickListener(this, 1));
        ConstraintLayout cslDefaultSet = ((FragmentDocDetailBinding) this.getBinding()).cslDefaultSet;
        ViewUtils.setSafeClick(cslDefaultSet, new DetailActionHandler(this, 6));
        ((FragmentDocDetailBinding) this.getBinding()).layoutRefresh.setOnRefreshListener(new RefreshListener(this, 11));
        AppCompatTextView btnDelete = ((FragmentDocDetailBinding) this.getBinding()).btnDelete;
        ViewUtils.setSafeClick(btnDelete, new DetailActionHandler(this, 7));
        // Toolbar button 2 gets code 8 and button 1 gets code 9.
        DetailActionHandler searchHandler = new DetailActionHandler(this, 8);
        ToolbarController toolbarHelper = this.toolbarHelper;
        toolbarHelper.setButton2Listener(searchHandler);
        toolbarHelper.setButton1Listener(new DetailActionHandler(this, 9));
        AppCompatTextView btnShare = ((FragmentDocDetailBinding) this.getBinding()).btnShare;
        ViewUtils.setSafeClick(btnShare, new DetailActionHandler(this, 10));
        TextView btnSelectAll = ((FragmentDocDetailBinding) this.getBinding()).btnSelectAll;
        ViewUtils.setSafeClick(btnSelectAll, new DetailActionHandler(this, 11));
        FrameLayout ivClose = ((FragmentDocDetailBinding) this.getBinding()).ivClose;
        ViewUtils.setSafeClick(ivClose, new DetailActionHandler(this, 12));
        AppCompatTextView btnDelete2 = ((FragmentDocDetailBinding) this.getBinding()).btnDelete;
        ViewUtils.setSafeClick(btnDelete2, new DetailActionHandler(this, 13));
        AppCompatImageView btnClosePopupDefault = ((FragmentDocDetailBinding) this.getBinding()).btnClosePopupDefault;
        ViewUtils.setSafeClick(btnClosePopupDefault, new DetailActionHandler(this, 5));
        // The back press is handed to the toolbar controller with a PermissionControllerProvider
        // built from code 1.
        toolbarHelper.bindBackHandler(this, this, new PermissionControllerProvider(this, 1));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        SearchToolbarBinding searchToolbar = ((FragmentDocDetailBinding) this.getBinding()).toolbar;
        ToolbarController toolbarHelper = this.toolbarHelper;
        // Must come before configure and setupSearch, which act on the toolbar binding passed in
        // here.
        toolbarHelper.init(searchToolbar, this);
        // Title, icon and colours all come from the view model, so one activity class can style
        // any screen type the view model describes.
        String title = this.getString(this.getDetailViewModel().titleRes);
        int titleColor = this.getDetailViewModel().emptyColorRes;
        int titleColor2 = this.getDetailViewModel().emptyColorRes;
        int iconRes = this.getDetailViewModel().iconRes;
        DocListViewModel viewModel = this.getDetailViewModel();
        DocListViewModel viewModel2 = this.getDetailViewModel();
        ToolbarController.configure(toolbarHelper, title, titleColor, titleColor2, iconRes, R.color.primary5,
                R.drawable.icon_file_sort, null, 2131231222, null, viewModel2.emptyColorRes, viewModel.emptyColorRes,
                null, 2368);
        ConstraintLayout topSelectGr = ((FragmentDocDetailBinding) this.getBinding()).topSelectGr;
        // The selection bar, counter, select-all button and start icon are all tinted from the
        // same view model resources as the toolbar.
        ViewUtils.applyColors(topSelectGr, R.color.primary5, this.getDetailViewModel().iconRes);
        TextView tvCount = ((FragmentDocDetailBinding) this.getBinding()).tvCount;
        DocListViewModel countViewModel = this.getDetailViewModel();
        int countColor = this.getDetailViewModel().emptyColorRes;
        ViewUtils.applyColors(tvCount, countViewModel.emptyColorRes, countColor);
        TextView btnSelectAll = ((FragmentDocDetailBinding) this.getBinding()).btnSelectAll;
        DocListViewModel selectViewModel = this.getDetailViewModel();
        int selectColor = this.getDetailViewModel().emptyColorRes;
        ViewUtils.applyColors(btnSelectAll, selectViewModel.emptyColorRes, selectColor);
        ImageView ivstart = ((FragmentDocDetailBinding) this.getBinding()).ivstart;
        DocListViewModel startViewModel = this.getDetailViewModel();
        int startColor = this.getDetailViewModel().emptyColorRes;
        ViewUtils.applyColors(ivstart, startViewModel.emptyColorRes, startColor);
        ((FragmentDocDetailBinding) this.getBinding()).noFile.textView.setText(this.getString(this.getDetailViewModel().emptyTitleRes));
        // Search input is routed to DetailActionHandler code 4.
        toolbarHelper.setupSearch(new DetailActionHandler(this, 4), false);
    }

    @Override
    public final void updateWindowInsets(boolean showBanner) {
        // true loads the banner for the "detail" placement into layoutAd; false only hides its
        // root and does not release any ad already loaded.
        if (showBanner) {
            AdContainerBinding layoutAd = ((FragmentDocDetailBinding) this.getBinding()).layoutAd;
            AdBannerLoader.loadBannerById(layoutAd, "detail");
        } else {
            LinearLayout root = ((FragmentDocDetailBinding) this.getBinding()).layoutAd.getRoot();
            ViewUtils.hide(root);
        }
    }

    @Override
    public final void setupViews() {
        DocFileAdapter docFileAdapter = new DocFileAdapter(new DetailActionHandler(this, 0), new DocFileActionHandler(this, 0),
                new DetailItemClickHandler(this, 0), new DetailItemClickHandler(this, 1), new DetailActionHandler(this, 1));
        // Stored in the field before being attached, so the scroll listener, the handlers and
        // updateUi see the same adapter.
        favAdapter = docFileAdapter;
        docFileAdapter.layoutRes = R.layout.native_ads_template_4;
        ((FragmentDocDetailBinding) this.getBinding()).rcvData.setAdapter(favAdapter);
        ((FragmentDocDetailBinding) this.getBinding()).rcvData.addOnScrollListener(new DetailScrollListener(this));
        App app = App.instance;
        // The flag is read from the "preference_file_key" preferences and counts as true when
        // absent; when true, a fixed native ad is bound into layoutAds above the list.
        boolean fixPosition = FileNameUtils.getPrefBoolean("preference_file_key", 0, "fix_position_detail_native", true);
        ViewModelLazy homeAdsLazy = this.homeAdsViewModel$delegate;
        if (fixPosition) {
            LazyValue binderLoader = NativeAdBinder.defaultHolder;
            MutableLiveData ads = ((FileListLoader) homeAdsLazy.getValue()).load("home_tab_native");
            FrameLayout layoutAds = ((FragmentDocDetailBinding) this.getBinding()).layoutAds;
            // The activity is passed twice, presumably as context and as lifecycle owner, so the
            // ad LiveData stops updating when the activity is destroyed.
            NativeAdBinder.bind(this, this, ads, layoutAds, R.layout.native_ads_template_3);
        }
        DocListAdapter listAdapter = favAdapter;
        if (listAdapter != null) {
            Number adSlots = listAdapter.columns;
            // A column count of zero or less becomes null, which skips the loop, so no in-list ad
            // slots are observed.
            if (adSlots.intValue() <= 0) {
                adSlots = null;
            }
            if (adSlots != null) {
                int slotCount = adSlots.intValue();
                for (int slot = 0; slot < slotCount; slot++) {
                    DocListAdapter currentAdapter = favAdapter;
                    if (currentAdapter == null) {
                        return;
                    }
                    // Slot keys step by adInterval; for example, with adInterval 5 and three
                    // columns the keys are "home_tab_native_0", "_5" and "_10".
                    int adIndex = currentAdapter.adInterval * slot;
                    LiveData adState = ((FileListLoader) homeAdsLazy.getValue()).getOrCreateRequestState("home_tab_native_" + adIndex);
                    // ListFileCallback receives the same index, so each result is matched to the
                    // list position its key names.
                    ListFileCallback adObserver = new ListFileCallback(this, adIndex, 0);
                    adState.observe(this, new ObserverAdapter(1, adObserver));
                }
            }
        }
    }

    @Override
    public final void refreshList() {
        // Reruns the search with the filter already held, for example after a pull-to-refresh or a
        // change to the files.
        DocListViewModel detailViewModel = this.getDetailViewModel();
        Filter filter = detailViewModel.filter;
        // viewModelScope cancels the search when the view model is cleared, not when the activity
        // is recreated, so a rotation does not abort it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(detailViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FileSearchCoroutine(detailViewModel, filter, null));
    }

    public final DocListViewModel getDetailViewModel() {
        // The first call creates the view model through the lazy; later calls return that same
        // instance.
        return (DocListViewModel) detailViewModel$delegate.getValue();
    }

    /**
     * favAdapter is dereferenced without a null check further down, so setupViews must have run
     * before this method is called.
     */
    public final void updateUi() {
        boolean empty = this.getDetailViewModel().files.isEmpty();
        ToolbarController toolbarHelper = this.toolbarHelper;
        if (empty) {
            ConstraintLayout layoutNoFile = (ConstraintLayout) ((FragmentDocDetailBinding) this.getBinding()).noFile.layout;
            ViewUtils.show(layoutNoFile);
            FrameLayout layoutAds = ((FragmentDocDetailBinding) this.getBinding()).layoutAds;
            ViewUtils.hide(layoutAds);
            // Visibility codes are Android's View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is
            // GONE.
            toolbarHelper.setButton1Visibility(8);
            // A query that matches nothing keeps the search bar and its text (hiding it clears the query).
            if (this.getDetailViewModel().filter.getTextSearch().length() == 0) toolbarHelper.setSearchVisibility(8);
            DocFileAdapter adapter = this.favAdapter;
            if (adapter != null) {
                // With no files there is nothing to select, so selection mode is turned off before
                // the selection UI below is recomputed.
                adapter.setSelectionMode(false);
            }
        } else {
            // The ad container is shown only when the network flag is set, even though the list
            // has files.
            if (FragmentDialogs.isNetworkAvailable) {
                FrameLayout layoutAds = ((FragmentDocDetailBinding) this.getBinding()).layoutAds;
                ViewUtils.show(layoutAds);
            } else {
                FrameLayout layoutAds = ((FragmentDocDetailBinding) this.getBinding()).layoutAds;
                ViewUtils.hide(layoutAds);
            }
            toolbarHelper.setButton1Visibility(0);
            toolbarHelper.setSearchVisibility(0);
            ConstraintLayout layoutNoFile = (ConstraintLayout) ((FragmentDocDetailBinding) this.getBinding()).noFile.layout;
            ViewUtils.hide(layoutNoFile);
            // Offer the "set as default app" prompt once, while the permission layout is hidden
            if (!this.defaultPromptShown
                    && ((FragmentDocDetailBinding) this.getBinding()).layoutPermissionAllFiles.layout.getVisibility() == 8) {
                App app = App.instance;
                if (AppContextHolder.getInstance().adsEnabled) {
                    DocListViewModel viewModel = this.getDetailViewModel();
                    DocType defaultType = DocTypes.ALL;
                    if (viewModel.screenType != 0) {
                        // The flag is set before the file checks, so a null selectedFile still
                        // uses up the single chance to show the prompt.
                        this.defaultPromptShown = true;
                        UserData userData = AppSettings.getUserData();
                        File selectedFile = this.getDetailViewModel().selectedFile;
                        if (selectedFile != null) {
                            // The prompt appears only if no external viewer handles the selected
                            // file and the stored set-default count is 2 or less, so a count of 3
                            // hides it.
                            if (!DocumentUtils.hasExternalViewer(this, selectedFile, this.getDetailViewModel().docFiles)
                                    && userData.getCountListSetDefault() <= 2) {
                                ConstraintLayout cslDefaultSet = ((FragmentDocDetailBinding) this.getBinding()).cslDefaultSet;
                                ViewUtils.show(cslDefaultSet);
                                View defaultSetView = ((FragmentDocDetailBinding) this.getBinding()).cslDefaultSet;
                                // Slides the banner from its current offset to -80 pixels over two
                                // seconds.
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(defaultSetView, "translationY",
                                        new float[]{defaultSetView.getTranslationY(), -80f});
                                objectAnimator.setDuration(2000L);
                                objectAnimator.start();
                            } else {
                                ConstraintLayout cslDefaultSet = ((FragmentDocDetailBinding) this.getBinding()).cslDefaultSet;
                                ViewUtils.hide(cslDefaultSet);
                            }
                        }
                    }
                }
            }
        }
        if (this.favAdapter.selectionMode) {
            ConstraintLayout topSelectGr = ((FragmentDocDetailBinding) this.getBinding()).topSelectGr;
            ViewUtils.show(topSelectGr);
            View toolbarRoot = ((FragmentDocDetailBinding) this.getBinding()).toolbar.root;
            // INVISIBLE rather than GONE keeps the toolbar's space, so the selection bar replaces
            // it without the list jumping.
            toolbarRoot.setVisibility(4);
        } else {
            ConstraintLayout topSelectGr = ((FragmentDocDetailBinding) this.getBinding()).topSelectGr;
            ViewUtils.hide(topSelectGr);
            ConstraintLayout toolbarRoot = ((FragmentDocDetailBinding) this.getBinding()).toolbar.root;
            ViewUtils.show(toolbarRoot);
        }
        // The button's label flips to "un-select all" only when every file is selected.
        if (this.favAdapter.areAllSelected()) {
            ((FragmentDocDetailBinding) this.getBinding()).btnSelectAll.setText(this.getString(R.string.un_select_all));
        } else {
            ((FragmentDocDetailBinding) this.getBinding()).btnSelectAll.setText(this.getString(R.string.all_select));
        }
        // Shows the selected label with the count in brackets, for example "(3)", whenever
        // anything is selected or selection mode is on; otherwise it shows the activity title.
        if (this.favAdapter.getSelectedFiles().size() != 0 || this.favAdapter.selectionMode) {
            String selectedLabel = this.getString(R.string.selected);
            String countText = selectedLabel + " (" + this.favAdapter.getSelectedFiles().size() + ")";
            ((FragmentDocDetailBinding) this.getBinding()).tvCount.setText(countText);
        } else {
            ((FragmentDocDetailBinding) this.getBinding()).tvCount.setText(this.getTitle());
        }
        // The delete/share option group appears only while at least one file is selected.
        if (this.favAdapter.getSelectedFiles().size() == 0) {
            LinearLayoutCompat lnGroupOption = ((FragmentDocDetailBinding) this.getBinding()).lnGroupOption;
            ViewUtils.hide(lnGroupOption);
        } else {
            LinearLayoutCompat lnGroupOption = ((FragmentDocDetailBinding) this.getBinding()).lnGroupOption;
            ViewUtils.show(lnGroupOption);
        }
    }

    @Override
    public final void onFilterSelected(Filter filter) {
        DocListViewModel detailViewModel = this.getDetailViewModel();
        // Same launch as refreshList, but with the filter the user just picked instead of the
        // stored one.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(detailViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FileSearchCoroutine(detailViewModel, filter, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: the Hilt base sets up its component in its own onCreate, and the binding
        // used below has to exist already.
        super.onCreate(savedInstanceState);
        AdContainerBinding layoutAd = ((FragmentDocDetailBinding) this.getBinding()).layoutAd;
        AdBannerLoader.loadBannerById(layoutAd, "detail");
        ((LayoutRequestPermissionController) this.permissionController$delegate.getValue()).bindSettingsLink();
        // The default-app text is formatted with an empty string as its argument.
        String txt = this.getString(R.string.set_default_app, "");
        ((FragmentDocDetailBinding) this.getBinding()).tvD.setText(txt);
        AdsRemoteConfig.logScreenView(this, "list_file");
    }

    @Override
    public final void onDestroy() {
        // DocScanner.files is shared, so the selected flags are cleared here or other screens
        // would inherit this screen's selection.
        try {
            DocScanner scanner = DocScanner.INSTANCE;
            Iterator iterator = DocScanner.files.iterator();
            while (iterator.hasNext()) {
                ((DocFile) iterator.next()).setIsSelected(false);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        DocScanner scanner = DocScanner.INSTANCE;
        // A scan starts only when the shared list is empty, so returning to the screen with files
        // already loaded does not rescan.
        if (DocScanner.files.size() == 0) {
            scanner.startScan(true);
        }
        DocFileAdapter adapter = this.favAdapter;
        if (adapter != null) {
            // Refreshes the adapter's VIP state on every resume, so a change made on another
            // screen is shown when the user returns.
            DocListAdapter.refreshVipState(adapter);
        }
        if (AppUtils.shouldShowRemoveAdDialog()) {
            // The remove-ads dialog is shown only when AppUtils says so, and it is launched in the
            // activity's scope.
            DocumentUtils.launchInActivityScope(this, new RemoveAdDialogFragment());
        }
    }

    @Override
    public final void setupListeners() {
        // Both observers are bound to this activity as lifecycle owner, so LiveData removes them
        // on destroy.
        LoadingViewModel viewModel = this.getDetailViewModel();
        DetailActionHandler loadingHandler = new DetailActionHandler(this, 2);
        ObserverAdapter listener = new ObserverAdapter(1, loadingHandler);
        viewModel.loadingState.observe(this, listener);
        LiveData scanState = DocScanner.scanStatus;
        DetailActionHandler scanHandler = new DetailActionHandler(this, 3);
        // The scan status is a static LiveData on DocScanner, so code 3 also receives updates from
        // scans started outside this screen.
        scanState.observe(this, new ObserverAdapter(1, scanHandler));
    }
}
