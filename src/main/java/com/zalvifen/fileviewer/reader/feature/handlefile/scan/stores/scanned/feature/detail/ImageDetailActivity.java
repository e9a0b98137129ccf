/*
 * An Android screen that lists scanned image files, lets the user select, share and delete them,
 * and places banner and native ads around the list. createBinding inflates the layout and checks
 * that every required view is present before building the binding. Images are loaded by
 * loadImagesTask on the ScanViewModel's scope, using the IO dispatcher; refreshList and
 * onFilterSelected both trigger it. Selection state lives in the inherited favAdapter, and
 * updateSelectionUi mirrors it onto the top bar, the count label and the option group.
 * DocScanner.files is a static list shared with other code: onResume starts a scan when it is
 * empty, and onDestroy clears every file's selected flag.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail;

import kotlin.jvm.internal.Intrinsics;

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

import app.ui.DocFileAdapter;

import ads.listener.AdBannerLoader;

import app.ui2.DocListAdapter;
import app.ui2.LoadingViewModel;

import kotlinx.coroutines.BuildersKt;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import app.databinding.EmptyStateBinding;
import app.databinding.ImageDetailBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;

import app.dialogs.DismissCallback;
import app.dialogs.FilterListener;
import app.dialogs.RemoveAdDialogFragment;

import app.documents.DocScanner;

import app.handlers.ActionClickListener;
import app.handlers.ToolbarController;

import app.launch.DocumentUtils;

import lazy.LazyValue;

import app.loader2.AppUtils;
import app.loader2.FileListLoader;

import app.nativead.NativeAdBinder;
import app.nativead.ObserverAdapter;

import prefs.FileNameUtils;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;
import app.detail.handlers.DocFileActionHandler;
import app.detail.handlers.ListFileCallback;


import refresh.RefreshListener;

import app.remoteconfig.AdsRemoteConfig;

import scan.ActivityCallback;
import scan.DetailActionCallback;
import scan.DetailScrollListener;
import scan.FileClickCallback;
import app.scan.LoadImagesTaskKt;
import app.scan.ScanFilesLoopKt;
import app.scan.ScanViewModel;

import app.util.CommonUtilsKt;
import kotlinx.coroutines.CoroutineScopeKt;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implements DismissCallback so that closing a dialog starts scanFilesLoop on the selected files.
 * Implements FilterListener so that picking a filter reloads the images.
 */
public final class ImageDetailActivity extends Hilt_ImageDetailActivity<ImageDetailBinding> implements DismissCallback, FilterListener {
    public static final int INITIAL_VALUE;
    /** Read as an int by ListFileCallback and DocFileActionHandler (hides AppActivity's Kotlin companion here). */
    public static final int Companion = 0;
    /**
     * One controller is used by both setup paths. setupViews calls init, configure and setupSearch
     * on it, and setupObservers sets its two button listeners and its back handler.
     */
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * Resolved lazily through getListViewModel. It supplies the toolbar title, the colour
     * resources, the empty-state message, the current filter and the loading state.
     */
    public final ViewModelLazy listViewModel;
    /**
     * Resolved lazily. It hands out ad LiveData keyed by placement names such as "home_tab_native"
     * and "home_tab_native_<position>".
     */
    public final ViewModelLazy adsViewModel;
    /**
     * Built from ActivityCallback on first getValue. onCreate is the first place in this class
     * that reads it.
     */
    public final LazyValue permissionController;

    static {
        INITIAL_VALUE = 0;
    }

    public ImageDetailActivity() {
        ActivityViewModelLambda listFactoryProducer = new ActivityViewModelLambda(this, 8);
        // ViewModelLazy takes the class, then a ViewModelStore producer, then a factory producer,
        // then a CreationExtras producer. Nothing is created until getValue is called.
        this.listViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanViewModel.class), new ActivityViewModelLambda(this, 9), listFactoryProducer, new ActivityCreationExtrasLambda(this, 4));
        ActivityViewModelLambda adsFactoryProducer = new ActivityViewModelLambda(this, 10);
        // The same pattern as listViewModel, but for FileListLoader. Its producers are separate
        // lambda instances built with their own integer cases.
        this.adsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FileListLoader.class), new ActivityViewModelLambda(this, 11), adsFactoryProducer, new ActivityCreationExtrasLambda(this, 5));
        ActivityCallback permissionProvider = new ActivityCallback(this, 1);
        this.permissionController = new LazyValue(permissionProvider);
    }

    @Override
    public final Object createBinding() {
        // The layout is inflated with no parent. The root is later cast to ConstraintLayout, so
        // the layout's root element must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_image_detail, null, false);
        // missingId always holds the id of the lookup in progress. If any lookup returns null, the
        // nested ifs fall through and the exception names that view; for example, a layout without
        // btnShare fails with missingId equal to R.id.btnShare.
        int missingId = R.id.btnDelete;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
        if (appCompatTextView != null) {
            missingId = R.id.btnModeList;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnModeList);
            if (frameLayout != null) {
                missingId = R.id.btnSelectAll;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSelectAll);
                if (textView != null) {
                    missingId = R.id.btnShare;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                    if (appCompatTextView2 != null) {
                        missingId = R.id.btn_top;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_top);
                        if (appCompatImageView != null) {
                            missingId = R.id.cslLoad;
                            View findView = ViewBindings.findChildViewById(inflate, R.id.cslLoad);
                            if (findView != null) {
                                // cslLoad is bound only to confirm it is present. The result is
                                // not passed to ImageDetailBinding.
                                LoadingBinding.bind(findView);
                                missingId = R.id.guideline1;
                                // guideline1, llModeDisplay and rcvDataGrid are checked for
                                // presence only and are not stored in the binding.
                                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline1)) != null) {
                                    missingId = R.id.ivClose;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                                    if (frameLayout2 != null) {
                                        missingId = R.id.ivstart;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivstart);
                                        if (imageView != null) {
                                            missingId = R.id.layoutAd;
                                            View findView2 = ViewBindings.findChildViewById(inflate, R.id.layoutAd);
                                            if (findView2 != null) {
                                                ShimmerLayoutBinding bind2 = ShimmerLayoutBinding.bind(findView2);
                                                missingId = R.id.layoutAds;
                                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layoutAds);
                                                if (frameLayout3 != null) {
                                                    missingId = R.id.layout_permission_all_files;
                                                    View findView3 = ViewBindings.findChildViewById(inflate, R.id.layout_permission_all_files);
                                                    if (findView3 != null) {
                                                        // The permission panel is bound with bindLock, while
                                                        // the noFile panel below uses bind, even though both
                                                        // produce EmptyStateBinding.
                                                        EmptyStateBinding bindLocked = EmptyStateBinding.bindLock(findView3);
                                                        missingId = R.id.layoutRefresh;
                                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.layoutRefresh);
                                                        if (smartRefreshLayout != null) {
                                                            missingId = R.id.llModeDisplay;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llModeDisplay)) != null) {
                                                                missingId = R.id.lnGroupOption;
                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnGroupOption);
                                                                if (linearLayoutCompat != null) {
                                                                    missingId = R.id.noFile;
                                                                    View findView4 = ViewBindings.findChildViewById(inflate, R.id.noFile);
                                                                    if (findView4 != null) {
                                                                        EmptyStateBinding bind3 = EmptyStateBinding.bind(findView4);
                                                                        missingId = R.id.rcvDataGrid;
                                                                        if (((RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvDataGrid)) != null) {
                                                                            missingId = R.id.rcvDataList;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvDataList);
                                                                            if (recyclerView2 != null) {
                                                                                missingId = R.id.toolbar;
                                                                                View findView5 = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                if (findView5 != null) {
                                                                                    SearchToolbarBinding bind4 = SearchToolbarBinding.bind(findView5);
                                                                                    missingId = R.id.topSelectGr;
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topSelectGr);
                                                                                    if (constraintLayout != null) {
                                                                                        missingId = R.id.tvCount;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCount);
                                                                                        if (textView2 != null) {
                                                                                            // The arguments are positional and must follow the
                                                                                            // ImageDetailBinding constructor's order. Swapping
                                                                                            // two views of the same type would still compile but
                                                                                            // wire the wrong widget.
                                                                                            return new ImageDetailBinding((ConstraintLayout) inflate, appCompatTextView, frameLayout, textView, appCompatTextView2, appCompatImageView, frameLayout2, imageView, bind2, frameLayout3, bindLocked, smartRefreshLayout, linearLayoutCompat, bind3, recyclerView2, bind4, constraintLayout, textView2);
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
        }
        // getResourceName returns the fully qualified resource name of the id that was not found,
        // which makes the failing view easy to identify.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {
        // The selected files are read on the calling thread before the coroutine starts. If the
        // adapter has not been created yet, null is passed on.
        DocFileAdapter docFileAdapter = favAdapter;
        ArrayList selectedFiles = docFileAdapter != null ? docFileAdapter.getSelectedFiles() : null;
        // A new scope on Dispatchers.IO is created for each dismissal, so the job is not cancelled
        // with this activity. EmptyCoroutineContext adds nothing, so the work stays on the IO
        // dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ScanFilesLoopKt.scanFilesLoop(this, selectedFiles, continuation));
    }

    @Override
    public final void setupObservers() {
        ((ImageDetailBinding) getBinding()).btnTop.setOnClickListener(new ActionClickListener(this, 14));
        ((ImageDetailBinding) getBinding()).layoutRefresh.setOnRefreshListener(new RefreshListener(this, 15));
        AppCompatTextView btnDelete = ((ImageDetailBinding) getBinding()).btnDelete;
        CommonUtilsKt.checkNotNullExpressionValue(btnDelete, "btnDelete");
        // Each DetailActionCallback receives this activity and an integer case. This method uses
        // cases 0 through 6; the other methods use 7 through 11.
        ViewUtils.setClickListener(btnDelete, new DetailActionCallback(this, 0));
        this.toolbarHelper.setButton2Listener(new DetailActionCallback(this, 1));
        this.toolbarHelper.setButton1Listener(new DetailActionCallback(this, 2));
        AppCompatTextView btnShare = ((ImageDetailBinding) getBinding()).btnShare;
        CommonUtilsKt.checkNotNullExpressionValue(btnShare, "btnShare");
        ViewUtils.setClickListener(btnShare, new DetailActionCallback(this, 3));
        TextView btnSelectAll = ((ImageDetailBinding) getBinding()).btnSelectAll;
        CommonUtilsKt.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
        ViewUtils.setClickListener(btnSelectAll, new DetailActionCallback(this, 4));
        FrameLayout ivClose = ((ImageDetailBinding) getBinding()).ivClose;
        CommonUtilsKt.checkNotNullExpressionValue(ivClose, "ivClose");
        ViewUtils.setClickListener(ivClose, new DetailActionCallback(this, 5));
        AppCompatTextView btnDelete2 = ((ImageDetailBinding) getBinding()).btnDelete;
        CommonUtilsKt.checkNotNullExpressionValue(btnDelete2, "btnDelete");
        // btnDelete already got a listener (case 0) above. This second call passes case 6 for the
        // same view.
        ViewUtils.setClickListener(btnDelete2, new DetailActionCallback(this, 6));
        // The activity is passed as both of the first two arguments. ActivityCallback case 0 is
        // the back action.
        this.toolbarHelper.bindBackHandler(this, this, new ActivityCallback(this, 0));
    }

    /** The screen's first view setup (BindingScreen.initView); setupViews() follows from the base. */
    @Override
    public final void initView(Bundle bundle) {
        // Passes the saved state on to the toolbar and tint setup below.
        setupViews(bundle);
    }

    public final void setupViews(Bundle bundle) {
        SearchToolbarBinding toolbar = ((ImageDetailBinding) getBinding()).toolbar;
        CommonUtilsKt.checkNotNullExpressionValue(toolbar, "toolbar");
        ToolbarController toolbarController = this.toolbarHelper;
        // init binds the controller to the toolbar views. It is called before configure and
        // setupSearch run on the same controller.
        toolbarController.init(toolbar, this);
        // Each getListViewModel call returns the same cached ScanViewModel, so these reads all
        // come from one instance.
        String imageName = getListViewModel().imageName;
        int titleColor = getListViewModel().titleColorRes;
        int titleColor2 = getListViewModel().titleColorRes;
        int accentColor = getListViewModel().accentColorRes;
        ScanViewModel firstViewModel = getListViewModel();
        ScanViewModel secondViewModel = getListViewModel();
        // The title colour resource goes into four argument positions and the accent colour into
        // one, together with fixed primary5 and sort-icon resources.
        ToolbarController.configure(toolbarController, imageName, titleColor, titleColor2, accentColor, R.color.primary5,
                R.drawable.icon_file_sort, null, 2131231222, null, secondViewModel.titleColorRes, firstViewModel.titleColorRes,
                null, 2368);
        ConstraintLayout topSelectGr = ((ImageDetailBinding) getBinding()).topSelectGr;
        CommonUtilsKt.checkNotNullExpressionValue(topSelectGr, "topSelectGr");
        // The selection bar uses primary5 and the accent colour. The three widgets below each get
        // the title colour in both positions.
        ViewUtils.setTint(topSelectGr, R.color.primary5, getListViewModel().accentColorRes);
        TextView tvCount = ((ImageDetailBinding) getBinding()).tvCount;
        CommonUtilsKt.checkNotNullExpressionValue(tvCount, "tvCount");
        ViewUtils.setTint(tvCount, getListViewModel().titleColorRes, getListViewModel().titleColorRes);
        TextView btnSelectAll = ((ImageDetailBinding) getBinding()).btnSelectAll;
        CommonUtilsKt.checkNotNullExpressionValue(btnSelectAll, "btnSelectAll");
        ViewUtils.setTint(btnSelectAll, getListViewModel().titleColorRes, getListViewModel().titleColorRes);
        ImageView ivstart = ((ImageDetailBinding) getBinding()).ivstart;
        CommonUtilsKt.checkNotNullExpressionValue(ivstart, "ivstart");
        ViewUtils.setTint(ivstart, getListViewModel().titleColorRes, getListViewModel().titleColorRes);
        ((ImageDetailBinding) getBinding()).noFile.textView.setText(getString(getListViewModel().emptyMessageRes));
        // Search input is routed to DetailActionCallback case 9, with false passed as the second
        // argument.
        toolbarController.setupSearch(new DetailActionCallback(this, 9), false);
    }

    @Override
    public final void updateWindowInsets(boolean showAd) {
        // When showAd is true, the "detail" banner loads into the shimmer container. When it is
        // false, that container's root layout is hidden instead.
        if (showAd) {
            ShimmerLayoutBinding layoutAd = ((ImageDetailBinding) getBinding()).layoutAd;
            CommonUtilsKt.checkNotNullExpressionValue(layoutAd, "layoutAd");
            AdBannerLoader.loadBannerById(layoutAd, "detail");
        } else {
            LinearLayout root = ((ImageDetailBinding) getBinding()).layoutAd.getLayout();
            CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.hide(root);
        }
    }

    @Override
    public final void setupViews() {
        int index = 0;
        // The adapter is stored in the inherited favAdapter field. updateSelectionUi, onDismiss,
        // onResume and showEmpty all read it from there.
        favAdapter = new DocFileAdapter(new DetailActionCallback(this, 10), new DocFileActionHandler(this, 1),
                new FileClickCallback(this, 0), new FileClickCallback(this, 1), new DetailActionCallback(this, 11));
        // The in-list native ads use template 4, while the fixed slot below uses template 3.
        favAdapter.layoutRes = R.layout.native_ads_template_4;
        ((ImageDetailBinding) getBinding()).rcvDataList.setAdapter(favAdapter);
        ((ImageDetailBinding) getBinding()).rcvDataList.addOnScrollListener(new DetailScrollListener(this));
        App app = App.instance;
        // Reads the "fix_position_detail_native" flag from the "preference_file_key" store,
        // passing true as the last argument. When the flag is set, one "home_tab_native" ad is
        // bound into layoutAds.
        boolean fixedNative = FileNameUtils.getBoolean("preference_file_key", 0, "fix_position_detail_native", true);
        ViewModelLazy adsViewModel = this.adsViewModel;
        if (fixedNative) {
            LazyValue adBinderLazy = NativeAdBinder.defaultHolder;
            MutableLiveData homeTabNative = ((FileListLoader) adsViewModel.getValue()).load("home_tab_native");
            FrameLayout layoutAds = ((ImageDetailBinding) getBinding()).layoutAds;
            CommonUtilsKt.checkNotNullExpressionValue(layoutAds, "layoutAds");
            // The activity is passed twice, and the binding follows this activity's lifecycle
            // through the LiveData it is given.
            NativeAdBinder.bind(this, this, homeTabNative, layoutAds, R.layout.native_ads_template_3);
        }
        DocListAdapter listAdapter = favAdapter;
        if (listAdapter != null) {
            Number columns = listAdapter.columns;
            // A column count of zero or less is turned into null, so no in-list ad slots are
            // observed.
            if (columns.intValue() <= 0) {
                columns = null;
            }
            if (columns != null) {
                int count = columns.intValue();
                // Observe one native ad slot per column, spaced by the adapter's ad interval
                for (; index < count; index++) {
                    DocListAdapter currentAdapter = favAdapter;
                    if (currentAdapter == null) {
                        return;
                    }
                    // Slots are spaced by the adapter's interval, starting at 0. For example, 2
                    // columns with adInterval 10 observe "home_tab_native_0" and
                    // "home_tab_native_10", and each callback receives position 0 or 10.
                    int position = currentAdapter.adInterval * index;
                    LiveData nativeAd = ((FileListLoader) adsViewModel.getValue()).getOrCreateRequestState("home_tab_native_" + position);
                    ListFileCallback callback = new ListFileCallback(this, position, 1);
                    // The observer is tied to this activity's lifecycle, so it stops receiving
                    // updates once the activity is destroyed.
                    nativeAd.observe(this, new ObserverAdapter(3, callback));
                }
            }
        }
    }

    @Override
    public final void refreshList() {
        // Reloads using the view model's current filter.
        ScanViewModel listViewModel = getListViewModel();
        Filter filter = listViewModel.filter;
        // checkNotNullParameter throws if the filter is null, so a filter must be set before any
        // refresh.
        CommonUtilsKt.checkNotNullParameter(filter, "filter");
        // viewModelScope cancels the load when the view model is cleared. Dispatchers.IO keeps the
        // file work off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadImagesTaskKt.loadImagesTask(listViewModel, filter, continuation));
    }

    /** After a delete (ScanFilesLoop): leaves selection mode and reloads the images. */
    public final void showEmpty() {
        // If there is no adapter yet, the selection reset is skipped, but the list is still
        // reloaded.
        if (favAdapter != null) {
            favAdapter.setSelectionMode(false);
        }
        refreshList();
    }

    public final ScanViewModel getListViewModel() {
        // The first call creates the view model, or fetches it from the store. Every later call
        // returns the cached value.
        return (ScanViewModel) this.listViewModel.getValue();
    }

    public final void updateSelectionUi() {
        DocFileAdapter docFileAdapter = favAdapter;
        // favAdapter must already be set by setupViews(). checkNotNull throws if it is null.
        CommonUtilsKt.checkNotNull(docFileAdapter);
        // In selection mode the selection bar replaces the toolbar. Otherwise the toolbar comes
        // back and the bar is hidden.
        if (docFileAdapter.selectionMode) {
            ConstraintLayout topSelectGr = ((ImageDetailBinding) getBinding()).topSelectGr;
            CommonUtilsKt.checkNotNullExpressionValue(topSelectGr, "topSelectGr");
            ViewUtils.show(topSelectGr);
            View root = ((ImageDetailBinding) getBinding()).toolbar.root;
            CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
            // The value 4 is View.INVISIBLE, so the toolbar keeps its layout space while it cannot
            // be seen.
            root.setVisibility(4);
        } else {
            ConstraintLayout topSelectGr2 = ((ImageDetailBinding) getBinding()).topSelectGr;
            CommonUtilsKt.checkNotNullExpressionValue(topSelectGr2, "topSelectGr");
            ViewUtils.hide(topSelectGr2);
            ConstraintLayout root2 = ((ImageDetailBinding) getBinding()).toolbar.root;
            CommonUtilsKt.checkNotNullExpressionValue(root2, "getRoot(...)");
            ViewUtils.show(root2);
        }
        DocFileAdapter docFileAdapter2 = favAdapter;
        CommonUtilsKt.checkNotNull(docFileAdapter2);
        // The select-all button reads "un_select_all" when every file is selected, and
        // "all_select" otherwise.
        if (docFileAdapter2.areAllSelected()) {
            ((ImageDetailBinding) getBinding()).btnSelectAll.setText(getString(R.string.un_select_all));
        } else {
            ((ImageDetailBinding) getBinding()).btnSelectAll.setText(getString(R.string.all_select));
        }
        DocFileAdapter docFileAdapter3 = favAdapter;
        CommonUtilsKt.checkNotNull(docFileAdapter3);
        // Show the screen title only when nothing is selected outside selection mode
        countText: {
            if (docFileAdapter3.getSelectedFiles().size() == 0) {
                DocFileAdapter docFileAdapter4 = favAdapter;
                CommonUtilsKt.checkNotNull(docFileAdapter4);
                if (!docFileAdapter4.selectionMode) {
                    ((ImageDetailBinding) getBinding()).tvCount.setText(getTitle());
                    break countText;
                }
            }
            // The count label is the "selected" string followed by the count in parentheses. For
            // example, three selected files give "<selected> (3)". This also applies when
            // selection mode is on with nothing selected, which gives "(0)".
            String string = getString(R.string.selected);
            DocFileAdapter docFileAdapter5 = favAdapter;
            CommonUtilsKt.checkNotNull(docFileAdapter5);
            String countLabel = string + " (" + docFileAdapter5.getSelectedFiles().size() + ")";
            ((ImageDetailBinding) getBinding()).tvCount.setText(countLabel);
        }
        DocFileAdapter docFileAdapter6 = favAdapter;
        CommonUtilsKt.checkNotNull(docFileAdapter6);
        // The option group is shown only while at least one file is selected, and this check does
        // not depend on selection mode.
        if (docFileAdapter6.getSelectedFiles().size() == 0) {
            LinearLayoutCompat lnGroupOption = ((ImageDetailBinding) getBinding()).lnGroupOption;
            CommonUtilsKt.checkNotNullExpressionValue(lnGroupOption, "lnGroupOption");
            ViewUtils.hide(lnGroupOption);
        } else {
            LinearLayoutCompat lnGroupOption2 = ((ImageDetailBinding) getBinding()).lnGroupOption;
            CommonUtilsKt.checkNotNullExpressionValue(lnGroupOption2, "lnGroupOption");
            ViewUtils.show(lnGroupOption2);
        }
    }

    @Override
    public final void onFilterSelected(Filter filter) {
        ScanViewModel listViewModel = getListViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadImagesTaskKt.loadImagesTask(listViewModel, filter, continuation));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. The permission controller is then created on first access,
        // and its settings link is bound.
        super.onCreate(savedInstanceState);
        ((LayoutRequestPermissionController) this.permissionController.getValue()).bindSettingsLink();
        // Logs a screen view under "list_file".
        AdsRemoteConfig.logScreenView(this, "list_file");
    }

    @Override
    public final void onDestroy() {
        // Clears the selected flag on every file in the shared static DocScanner.files list, so
        // selections made here do not stay on those objects after the screen closes.
        try {
            DocScanner docScanner = DocScanner.INSTANCE;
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
        DocScanner docScanner = DocScanner.INSTANCE;
        // A scan starts only when the shared file list is empty. An existing list is reused as it
        // is.
        if (DocScanner.files.size() == 0) {
            docScanner.startScan(true);
        }
        DocFileAdapter adapter = favAdapter;
        if (adapter != null) {
            // The adapter's VIP state is refreshed on every resume, but only after setupViews has
            // created the adapter.
            DocListAdapter.refreshVipState(adapter);
        }
        // AppUtils decides when the remove-ad dialog is shown. It is launched in this activity's
        // scope.
        if (AppUtils.shouldShowRemoveAdDialog()) {
            DocumentUtils.launchInActivityScope(this, new RemoveAdDialogFragment());
        }
    }

    @Override
    public final void setupListeners() {
        LoadingViewModel listViewModel = getListViewModel();
        DetailActionCallback loadingCallback = new DetailActionCallback(this, 7);
        ObserverAdapter loadingObserver = new ObserverAdapter(3, loadingCallback);
        // The loading state goes to DetailActionCallback case 7, and the observer is bound to this
        // activity's lifecycle.
        listViewModel.loadingState.observe(this, loadingObserver);
        LiveData scanStatus = DocScanner.scanStatus;
        DetailActionCallback scanCallback = new DetailActionCallback(this, 8);
        // The global scan status from DocScanner goes to case 8. This is the same LiveData that
        // the scan started in onResume reports through.
        scanStatus.observe(this, new ObserverAdapter(3, scanCallback));
    }
}
