/*
 * Shows one home-tab list of documents: it fills a DocFileAdapter from a shared DocScanner list
 * and shows a native ad container above it only for non-VIP users with a network connection.
 * initView reads the tab type and builds the adapter. refreshList loads the data, starts the ad
 * request once, then calls updateAdVisibility to choose between the empty-state layout, the ad
 * container or neither. EventBus handlers on the main thread apply removals, favourite changes and
 * file changes made elsewhere. The adapter exists only after initView, and every method that reads
 * it throws before then.
 */
package app.filelist;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.documents.DocScanner;


import java.util.ArrayList;

import app.databinding.FragmentRecentBinding;

import app.dialogs.FileRenameDialog;
import app.dialogs.FileActionListener;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.DocFileDetailDialog;
import app.dialogs.ViewModelStoreSupplier;
import app.dialogs.CreationExtrasSupplier;
import app.dialogs.ViewModelFactoryLambda;
import app.dialogs.InformationDialog;

import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

import app.ui2.DocListAdapter;

import org.greenrobot.eventbus.Subscribe;

import androidx.viewbinding.ViewBindings;

import app.nativead.NativeAdBinder;
import app.nativead.NativeAdAction;
import app.nativead.ObserverAdapter;

import events.RemoveFileEvent;
import events.UpdateFavEvent;
import events.UpdateModifyDocFileEvent;
import events.UpdateRecentEvent;

import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import kotlin.Pair;

import app.ui.DocFileAdapter;
import app.detail.handlers.DocFileActionHandler;
import app.ui.adapters.ClickActionHandler;
import app.handlers.ActionClickListener;
import app.di.AdRevenueAction;
import app.ui.viewmodel.DocumentsViewModel;
import app.loader2.FileListLoader;
import prefs.FileNameUtils;
import app.concurrent.FragmentDialogs;
import app.adstate.AdResource;
import app.adstate.AdStatus;
import views.ViewUtils;

public final class FileListFragment extends HiltBaseFragment<FragmentRecentBinding> implements FileActionListener {
    /**
     * Assigned in initView; until then each method that reads it throws an uninitialized-property
     * error instead of working with null.
     */
    public DocFileAdapter adapter;
    public int listState;
    /**
     * One-way latch set by refreshList on the first non-empty list, so the home_tab_native ad is
     * requested at most once per fragment instance.
     */
    public boolean adLoaded;
    /**
     * Tab type from the arguments; refreshList reads recentDocs for 1 and recentMatched for every
     * other value.
     */
    public int fileType;
    /**
     * Lazy FileListLoader keyed by ad name; refreshList starts the home_tab_native load through
     * it, and updateAdVisibility reads that key's status.
     */
    public final ViewModelLazy adViewModel;
    /**
     * Always true; it is returned by usesEventBus to report that this fragment uses EventBus
     * subscriptions.
     */
    public final boolean adsEnabled;
    /**
     * Lazy DocumentsViewModel; only its docsExist LiveData is used, in setupListeners.
     */
    public final ViewModelLazy viewModel_delegate;

    public static final int defaultType = 0;

    /**
     * A home tab: type 0 lists the recent files, 1 the bookmarked ones (KEY_BUNDLE_TYPE).
     */
    public static FileListFragment newInstance(int type) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        // Passing the type in the arguments lets it survive fragment recreation; initView fails if
        // the arguments bundle is absent.
        args.putInt("KEY_BUNDLE_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }


    public FileListFragment() {
        kotlin.jvm.functions.Function0 viewModelStoreProducer = new FragmentOwnerLambda(this, 4);
        kotlin.jvm.functions.Function0 extrasSupplier = new ViewModelExtrasProvider(this, 0);
        kotlin.jvm.functions.Function0 viewModelFactoryProducer = new FragmentOwnerLambda(this, 5);
        viewModel_delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocumentsViewModel.class), viewModelStoreProducer, extrasSupplier, viewModelFactoryProducer);
        this.adsEnabled = true;
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 2);
        // LazyThreadSafetyMode.NONE adds no locking, so the shared owner used by the store, extras
        // and factory producers must first be read from a single thread.
        kotlin.Lazy modeLazyLock = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.adViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FileListLoader.class), new ViewModelStoreSupplier(modeLazyLock, 4), new CreationExtrasSupplier(modeLazyLock, 4), new ViewModelFactoryLambda(this, modeLazyLock, 4));
    }

    @Override
    public final Object createBinding() {
        LayoutInflater layoutInflaterFrom = getLayoutInflater();
        View viewInflate = layoutInflaterFrom.inflate(R.layout.fragment_recent, null, false);
        // Binds the layout by hand, looking up each required child in turn while i tracks the
        // current id, so the exception below can name the first view that is missing.
        int i = R.id.btn_top;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_top);
        if (appCompatImageView != null) {
            i = R.id.img_empty;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.img_empty);
            if (appCompatImageView2 != null) {
                i = R.id.layoutAds;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutAds);
                if (shimmerFrameLayout != null) {
                    i = R.id.layout_no_file;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_no_file);
                    if (constraintLayout != null) {
                        i = R.id.rcvFile;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rcvFile);
                        if (recyclerView != null) {
                            i = R.id.tvNoData;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvNoData);
                            if (textView != null)
                                return new FragmentRecentBinding((ConstraintLayout) viewInflate, appCompatImageView, shimmerFrameLayout, constraintLayout, recyclerView, textView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with i holding that view's id; for example, a
        // layout lacking rcvFile reports the resource name of R.id.rcvFile.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public boolean usesEventBus() {
        return adsEnabled;
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initView(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // A missing arguments bundle gives null and checkNotNull throws; a bundle without the key
        // gives 0 from getInt, which selects the recent tab.
        Integer numValueOf = arguments != null ? Integer.valueOf(arguments.getInt("KEY_BUNDLE_TYPE")) : null;
        CommonUtilsKt.checkNotNull(numValueOf);
        fileType = numValueOf.intValue();
        int i = fileType;
        // Only types 0 and 1 set the empty-state text; any other value keeps the layout's default
        // tvNoData text.
        if (i != 0) {
            if (i == 1) {
                ((FragmentRecentBinding) getBinding()).tvNoData.setText(getString(R.string.title_no_file_bookmark_s));
            }
        } else {
            ((FragmentRecentBinding) getBinding()).tvNoData.setText(getString(R.string.title_no_file_recent_s));
        }
        this.adapter = new DocFileAdapter(new NativeAdAction(6), new DocFileActionHandler(this, 2), new AdRevenueAction(1), new ClickActionHandler(this, 4), new NativeAdAction(7));
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
        // In-list ads use the same native template as the header ad bound in refreshList.
        docFileAdapter.layoutRes = R.layout.native_ads_template_2;
        ((FragmentRecentBinding) getBinding()).rcvFile.setAdapter(this.adapter);
        ((FragmentRecentBinding) getBinding()).rcvFile.addOnScrollListener(new ScrollButtonListener(this));
        ((FragmentRecentBinding) getBinding()).btnTop.setOnClickListener(new ActionClickListener(this, 17));
    }

    @Override
    public void onFileClick(DocFile docFile) {
        FileRenameDialog fileRenameDialog = new FileRenameDialog();
        // The DocFile goes under arg_doc_file, the same key InformationDialog and
        // DocFileDetailDialog are given it under.
        fileRenameDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
        fileRenameDialog.show(getChildFragmentManager(), "FileRenameDialog");
    }

    @Override
    public void onFileRenamed(DocFile file) {
        String path = file.getFile();
        // Only the path is passed on; checkNotNullParameter throws before any dialog is shown if
        // getFile() returned null.
        CommonUtilsKt.checkNotNullParameter(path, "path");
        HiddenVaultDialog hiddenVaultDialog = new HiddenVaultDialog();
        hiddenVaultDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("bundle_path", path)));
        hiddenVaultDialog.show(getChildFragmentManager(), "HiddenVaultDialog");
    }

    @Override
    public void onFileRemoved(DocFile docFile) {
        InformationDialog informationDialog = new InformationDialog();
        informationDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
        informationDialog.show(getChildFragmentManager(), "InformationDialog");
    }

    @Override
    public void onFileOptionChanged(DocFile docFile, int type, boolean isOpen) {
        // The selection is cleared in every case; with isOpen false nothing else happens.
        docFile.setIsSelected(false);
        if (isOpen) {
            DocFileDetailDialog docFileDetailDialog = new DocFileDetailDialog();
            docFileDetailDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            docFileDetailDialog.show(getChildFragmentManager(), "DocFileDetailDialog");
        }
    }

    /**
     * Decision order: an empty list shows the no-file layout and hides the ad container. Otherwise
     * the no-file layout is hidden, and the ad container is shown only when the user is not VIP,
     * the network is available and the home_tab_native request state is LOADED. For example, a
     * non-empty list for an online non-VIP user whose ad has not yet loaded ends with both views
     * hidden.
     */
    public final void updateAdVisibility() {
        AdStatus status = null;
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
        if (docFileAdapter.items.isEmpty()) {
            ConstraintLayout layoutNoFile = ((FragmentRecentBinding) getBinding()).layoutNoFile;
            CommonUtilsKt.checkNotNullWithName(layoutNoFile, "layoutNoFile");
            ViewUtils.show(layoutNoFile);
            ShimmerFrameLayout layoutAds = ((FragmentRecentBinding) getBinding()).layoutAds;
            CommonUtilsKt.checkNotNullWithName(layoutAds, "layoutAds");
            ViewUtils.hide(layoutAds);
            return;
        }
        ConstraintLayout layoutNoFile2 = ((FragmentRecentBinding) getBinding()).layoutNoFile;
        CommonUtilsKt.checkNotNullWithName(layoutNoFile2, "layoutNoFile");
        ViewUtils.hide(layoutNoFile2);
        App app = App.instance;
        // VIP users never see the ad container
        if (FileNameUtils.readBooleanPref("preference_file_key", 0, "vip", false)) {
            ShimmerFrameLayout layoutAds2 = ((FragmentRecentBinding) getBinding()).layoutAds;
            CommonUtilsKt.checkNotNullWithName(layoutAds2, "layoutAds");
            ViewUtils.hide(layoutAds2);
            return;
        }
        if (FragmentDialogs.isNetworkAvailable) {
            FileListLoader nativeAdLoader = (FileListLoader) adViewModel.getValue();
            // The state's current value may be null before any load posts a result; a null status
            // is handled like any status other than LOADED.
            AdResource adResult = (AdResource) nativeAdLoader.getOrCreateRequestState("home_tab_native").getValue();
            ShimmerFrameLayout layoutAds3 = ((FragmentRecentBinding) getBinding()).layoutAds;
            if (adResult != null) {
                status = adResult.status;
            }
            if (status == AdStatus.LOADED) {
                CommonUtilsKt.checkNotNullWithName(layoutAds3, "layoutAds");
                ViewUtils.show(layoutAds3);
                return;
            }
            CommonUtilsKt.checkNotNullWithName(layoutAds3, "layoutAds");
            ViewUtils.hide(layoutAds3);
            return;
        }
        // Offline: the container stays hidden even if an ad loaded earlier.
        ShimmerFrameLayout layoutAds4 = ((FragmentRecentBinding) getBinding()).layoutAds;
        CommonUtilsKt.checkNotNullWithName(layoutAds4, "layoutAds");
        ViewUtils.hide(layoutAds4);
    }

    public final void refreshList() {
        ArrayList arrayList;
        if (this.fileType == 1) {
            arrayList = DocScanner.recentDocs;
        } else {
            arrayList = DocScanner.recentMatched;
        }
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }

        App app = App.instance;

        // The second argument is true only for a non-VIP user with a network connection, the same
        // conditions updateAdVisibility requires before it can show the header ad.
        docFileAdapter.setData(arrayList, !FileNameUtils.readBooleanPref("preference_file_key", 0, "vip", false) && FragmentDialogs.isNetworkAvailable);
        // adLoaded is set before the context check, so a null context at that moment skips the
        // load and later refreshes do not retry it.
        if (!arrayList.isEmpty() && !adLoaded) {
            adLoaded = true;

            LazyValue holder = NativeAdBinder.defaultHolder;
            Context context = getContext();

            if (context == null) return;
            FileListLoader adViewModel = (FileListLoader) this.adViewModel.getValue();
            androidx.lifecycle.MutableLiveData liveData = adViewModel.load("home_tab_native");
            ShimmerFrameLayout shimmerFrameLayout = ((FragmentRecentBinding) getBinding()).layoutAds;
            CommonUtilsKt.checkNotNullWithName(shimmerFrameLayout, "layoutAds");
            NativeAdBinder.bind(context, this, liveData, shimmerFrameLayout, R.layout.native_ads_template_2);
        }

        // Recomputed after every data change so the empty state and ad container match the list
        // just set.
        updateAdVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
        // The removal is followed by refreshList, which reloads the adapter from the DocScanner
        // list and recomputes visibility.
        docFileAdapter.removeItem(event.docFile);
        refreshList();
    }

    /**
     * Visibility and the adapter's VIP state are re-evaluated on each resume, so a VIP or network
     * change made while the fragment was paused shows up without a data event.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateAdVisibility();
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter != null) {
            DocListAdapter.refreshVipState(docFileAdapter);
        } else {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateRecentEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(UpdateModifyDocFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
        // Unlike the other handlers, this one does not call refreshList, so the empty state and ad
        // container are not recomputed.
        docFileAdapter.replaceItem(event.oldFile, event.docFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(UpdateFavEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        DocFileAdapter docFileAdapter = this.adapter;
        if (docFileAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterDocFile");
            throw null;
        }
        docFileAdapter.updateFile(event.docFile);
        refreshList();
    }

    /**
     * Both observers use the fragment itself as LifecycleOwner, so they get values only while it
     * is at least started and are removed when it is destroyed.
     */
    @Override
    public final void setupListeners() {
        LiveData liveData = DocScanner.scanStatus;
        AdsVisibilityObserver observer = new AdsVisibilityObserver(this, 0);
        liveData.observe(this, new ObserverAdapter(9, observer));
        DocumentsViewModel docViewModel = (DocumentsViewModel) viewModel_delegate.getValue();
        AdsVisibilityObserver observer2 = new AdsVisibilityObserver(this, 1);
        ObserverAdapter observerAdapter = new ObserverAdapter(9, observer2);
        docViewModel.docsExist.observe(this, observerAdapter);
    }
}
