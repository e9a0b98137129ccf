/*
 * Runs the screen that shows scanned page images in a drag-and-drop grid, lets the user select
 * them, and hands the adapter's image list to a background PDF job. createBinding inflates the
 * layout and checks that every required child view exists. initView then builds the
 * ImageGridAdapter, wraps it for dragging and picks the add-more icon from the view model's type.
 * onBackPressed and refreshSelection call updateViews, which derives the title, toolbars, option
 * group and page count from the adapter's selection state and the view model's images. The image
 * view model is created lazily and owns a cache directory that is deleted when the activity is
 * destroyed without a configuration change.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward;
import com.documentreader.documentviewer.office.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.detail.handlers.ActivityViewModelLambda;
import app.detail.handlers.ActivityCreationExtrasLambda;

import app.databinding.LoadingBinding;
import app.databinding.ViewFileScanBinding;
import app.databinding.ShimmerLayoutBinding;

import app.settings.AppSettings;

import app.dialogs.ScanHost;
import app.dialogs.DiscardDialogFragment;
import app.dialogs.ConvertFailListener;



import app.ui2.LoadingViewModel;

import app.ui.adapters.IntentFactory;

import app.dialog.scan.ScanItemCheckListener;
import app.dialog.scan.ScanToolbarActionListener;
import app.dialog.scan.ViewFileScanHandler;
import app.dialog.scan.ScanResultHandler;

import gallery.ui.ImageGridAdapter;

import app.ui3.ScanListener;
import app.ui3.ScanActionListener;
import app.ui3.OptionFileListener;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

import app.nativead.NativeAdSupplier;
import app.nativead.ObserverAdapter;

import app.remoteconfig.AdsRemoteConfig;

import ads.listener.AdBannerLoader;

import app.launch.DocumentUtils;

import app.pdf.ImagePdfJob;
import app.pdf.ImageScanViewModel;

import app.handlers.LoadState;

import app.loader2.AppUtils;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ViewFileScanActivity extends Hilt_ViewFileScanActivity<ViewFileScanBinding> implements ScanListener, ScanHost, ScanActionListener, ConvertFailListener, OptionFileListener {
    /**
     * Resolved on the first getViewModel call; every use in this class goes through that accessor,
     * so the view model is not created before it is first needed.
     */
    public final ViewModelLazy viewModel;

    /**
     * One manager for the activity's whole life. initView wraps the adapter with it and attaches
     * it to rcvData, so dragging only works once initView has run.
     */
    public final RecyclerViewDragDropManager dragDropManager;
    /**
     * Set only in initView. Every reader throws an uninitialized-property error while it is still
     * null, so updateViews, processSelected and onBackPressed must not run before initView.
     */
    public ImageGridAdapter adapter;

    public final ActivityResultLauncher pickDocumentLauncher;
    public final ActivityResultLauncher requestPermissionLauncher;

    public static final IntentFactory emptyRange = new IntentFactory(1, 0);

    public ViewFileScanActivity() {
        // Both launchers are registered in the constructor because the Activity Result API
        // requires registration before the activity reaches STARTED. Their results go to
        // ScanResultHandler with selector 0 or 1.
        pickDocumentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ScanResultHandler(this, 0));
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanResultHandler(this, 1));
        this.dragDropManager = new RecyclerViewDragDropManager();
        // ViewModelLazy takes the view-model class, then the store, factory and creation-extras
        // producers in that order, so the two ActivityViewModelLambda instances and the extras
        // lambda fill those three slots.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageScanViewModel.class), new app.detail.handlers.ActivityViewModelLambda(this, 5),
                new app.detail.handlers.ActivityViewModelLambda(this, 4),
                new app.detail.handlers.ActivityCreationExtrasLambda(this, 2));
    }

    @Override
    public final void initView(Bundle bundle) {
        ShimmerLayoutBinding shimmerAdBinding = (ShimmerLayoutBinding) ((ViewFileScanBinding) getBinding()).layoutAd;
        Intrinsics.checkNotNullExpressionValue(shimmerAdBinding, "layoutAd");
        // The banner is requested under the key "view_file_scan", the same string that is logged
        // as the screen view on the next line.
        AdBannerLoader.loadBannerById(shimmerAdBinding, "view_file_scan");
        AdsRemoteConfig.logScreenView(this, "view_file_scan");
        RecyclerViewDragDropManager dragDropManager = this.dragDropManager;
        // Configured before the adapter is wrapped and the RecyclerView attached, so the setting
        // is already in place by the time dragging becomes possible.
        dragDropManager.setDragStartItemAnimationDuration(500);
        ScanItemCheckListener selectionListener = new ScanItemCheckListener(this, 0);
        ScanItemCheckListener deleteListener = new ScanItemCheckListener(this, 1);
        ScanItemCheckListener renameListener = new ScanItemCheckListener(this, 2);
        ScanToolbarActionListener backListener = new ScanToolbarActionListener(this, 0);

        ImageGridAdapter adapter2 = new ImageGridAdapter(selectionListener, deleteListener, renameListener, backListener);
        // The RecyclerView receives the wrapped adapter, not adapter2. The activity keeps the
        // inner ImageGridAdapter so it can read images and selection state directly.
        RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(adapter2);
        ((ViewFileScanBinding) getBinding()).rcvData.setAdapter(wrappedAdapter);
        this.adapter = adapter2;
        // Attached after setAdapter, so the manager works on a RecyclerView that already holds the
        // wrapped adapter.
        dragDropManager.attachRecyclerView(((ViewFileScanBinding) getBinding()).rcvData);
        // Type 0 gets the scan-more icon; any other value gets the alternative add-more icon.
        int type = getViewModel().type;
        if (type == 0) {
            ((ViewFileScanBinding) getBinding()).ivP.setImageResource(R.drawable.ic_add_scan_more);
        } else {
            ((ViewFileScanBinding) getBinding()).ivP.setImageResource(R.drawable.ic_add_more_e);
        }
    }

    /**
     * Shows a loading dialog, then launches ImagePdfJob on the IO dispatcher in the view model's
     * scope. The job receives the adapter's image list, a ViewFileScanHandler callback, the view
     * model and the caller's mode i. Because the scope belongs to the view model, the job outlives
     * a rotation and is cancelled only when the view model is cleared. onAction calls this with
     * mode 4.
     */
    public final void processSelected(int i) {
        getDialogAlertControl().show(R.string.loading, R.string.in_progress, LoadState.LOADING, null, new NativeAdSupplier(8));
        ImageScanViewModel viewModel = getViewModel();
        ImageGridAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
        // The list comes from the inner adapter rather than the view model, so the job works on
        // what the grid currently holds.
        ArrayList listData = adapter2.images;
        ViewFileScanHandler handler = new ViewFileScanHandler(this, 6);
        Intrinsics.checkNotNullParameter(listData, "listData");
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImagePdfJob(listData, handler, viewModel, i, null));
    }

    /** The selection UI after the selection changed elsewhere (ActionClickListener 13): updateViews. */
    public final void refreshSelection() {
        updateViews();
    }

    /**
     * Recomputes every selection-dependent view from scratch, so it can be called after any change
     * without knowing what changed. It reads the adapter three times and throws if initView has
     * not set it.
     */
    public final void updateViews() {
        ImageGridAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
        // size is the number of selected images as the adapter reports it. It drives the count
        // label and whether lnGroupOption is shown in selection mode.
        int size = adapter2.getSelectedImages().size();
        // Starts as true and is flipped to false at the first unselected image, which also ends
        // the scan.
        Object obj = true;

        ImageGridAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
        ArrayList images = adapter3.images;
        Collection collection = images;
        // true when every image is selected; an empty list counts as all selected
        if (!(collection instanceof Collection) || !collection.isEmpty()) {
            Iterator it = images.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (!((Image) it.next()).isSelect()) {
                    obj = false;
                    break;
                }
            }
        }
        // The all-selected result is stored in the adapter's dirty field and then picks the button
        // label. Example: three images with two selected gives false and the select-all text; all
        // three selected gives true and the un-select-all text.
        adapter3.dirty = ((Boolean) obj).booleanValue();

        if (adapter3.dirty) {
            ((ViewFileScanBinding) getBinding()).btnSelectAll.setText(getString(R.string.un_select_all));
        } else {
            ((ViewFileScanBinding) getBinding()).btnSelectAll.setText(getString(R.string.all_select));
        }

        // The title shows only when nothing is selected and selection mode is off. In every other
        // case the label is the selected string plus the count: size 2 gives "(2)", and selection
        // mode with nothing selected gives "(0)".
        if (size == 0) {
            adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedProperty("adapter");
                throw null;
            }

            // nothing selected outside selection mode: show the screen title
            if (!adapter2.selectionMode) {
                ((ViewFileScanBinding) getBinding()).tvCountSelected.setText(getTitle());
            } else {
                String string = getString(R.string.selected) + " (" + size + ")";
                ((ViewFileScanBinding) getBinding()).tvCountSelected.setText(string);
            }
        } else {
            String string = getString(R.string.selected) + " (" + size + ")";
            ((ViewFileScanBinding) getBinding()).tvCountSelected.setText(string);
        }

        adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        // In selection mode the multi-select toolbar replaces the normal one, which is made
        // invisible and so keeps its layout space. Add-more is removed and delete is shown. The
        // option group appears only while at least one image is selected.
        if (adapter2.selectionMode) {
            ConstraintLayout toolbarMutil = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).toolbarMutil;
            Intrinsics.checkNotNullExpressionValue(toolbarMutil, "toolbarMutil");
            ViewUtils.visible(toolbarMutil);
            ConstraintLayout toolbar = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            ViewUtils.invisible(toolbar);
            LinearLayoutCompat btnAddMoreScan = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnAddMoreScan;
            Intrinsics.checkNotNullExpressionValue(btnAddMoreScan, "btnAddMoreScan");
            ViewUtils.gone(btnAddMoreScan);
            LinearLayoutCompat btnDelete = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnDelete;
            Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
            ViewUtils.visible(btnDelete);
            if (size == 0) {
                LinearLayoutCompat lnGroupOption = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).lnGroupOption;
                Intrinsics.checkNotNullExpressionValue(lnGroupOption, "lnGroupOption");
                ViewUtils.gone(lnGroupOption);
            } else {
                LinearLayoutCompat lnGroupOption2 = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).lnGroupOption;
                Intrinsics.checkNotNullExpressionValue(lnGroupOption2, "lnGroupOption");
                ViewUtils.visible(lnGroupOption2);
            }
        } else {
            // Outside selection mode the state is reversed: the normal toolbar and add-more
            // return, delete is removed, and the option group is always visible whatever size is.
            LinearLayoutCompat btnAddMoreScan2 = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnAddMoreScan;
            Intrinsics.checkNotNullExpressionValue(btnAddMoreScan2, "btnAddMoreScan");
            ViewUtils.visible(btnAddMoreScan2);
            ConstraintLayout toolbarMutil2 = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).toolbarMutil;
            Intrinsics.checkNotNullExpressionValue(toolbarMutil2, "toolbarMutil");
            ViewUtils.invisible(toolbarMutil2);
            ConstraintLayout toolbar2 = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar");
            ViewUtils.visible(toolbar2);
            LinearLayoutCompat lnGroupOption3 = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).lnGroupOption;
            Intrinsics.checkNotNullExpressionValue(lnGroupOption3, "lnGroupOption");
            ViewUtils.visible(lnGroupOption3);
            LinearLayoutCompat btnDelete3 = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnDelete;
            Intrinsics.checkNotNullExpressionValue(btnDelete3, "btnDelete");
            ViewUtils.gone(btnDelete3);
        }

        // The total counts the view model's images, not the adapter's list, so this label follows
        // the view model even if the two lists differ.
        String message = getString(R.string.total_pages) + " " + getViewModel().images.size();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        ((ViewFileScanBinding) getBinding()).tvTotalPage.setText(message);
        // With no images the empty layout appears and both Done and the page count are removed, so
        // btnDone cannot be tapped on an empty scan.
        if (getViewModel().images.isEmpty()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).layoutNoFile;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutNoFile");
            ViewUtils.visible(constraintLayout);
            TextView btnDone = (TextView) ((ViewFileScanBinding) getBinding()).btnDone;
            Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
            ViewUtils.gone(btnDone);
            TextView tvTotalPage = (TextView) ((ViewFileScanBinding) getBinding()).tvTotalPage;
            Intrinsics.checkNotNullExpressionValue(tvTotalPage, "tvTotalPage");
            ViewUtils.gone(tvTotalPage);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ((ViewFileScanBinding) getBinding()).layoutNoFile;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutNoFile");
            ViewUtils.gone(constraintLayout2);
            TextView btnDone2 = (TextView) ((ViewFileScanBinding) getBinding()).btnDone;
            Intrinsics.checkNotNullExpressionValue(btnDone2, "btnDone");
            ViewUtils.visible(btnDone2);
            TextView tvTotalPage2 = (TextView) ((ViewFileScanBinding) getBinding()).tvTotalPage;
            Intrinsics.checkNotNullExpressionValue(tvTotalPage2, "tvTotalPage");
            ViewUtils.visible(tvTotalPage2);
        }
    }

    /**
     * A first back press in selection mode only leaves selection mode and refreshes the views.
     * Only a back press outside selection mode opens a DiscardDialogFragment through
     * DocumentUtils.launchInActivityScope, and this method never finishes the activity itself.
     */
    @Override
    public final void onBackPressed() {
        ImageGridAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        if (adapter2.selectionMode) {
            ImageGridAdapter adapter3 = this.adapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedProperty("adapter");
                throw null;
            }

            adapter3.setSelectionMode(false);
            updateViews();
        } else {
            int defaultCode = DiscardDialogFragment.initialState;
            DiscardDialogFragment dialog = new DiscardDialogFragment();
            DocumentUtils.launchInActivityScope(this, dialog);
        }
    }

    /**
     * The global loading flag is reset and the view model's cache directory deleted before
     * super.onDestroy runs.
     * A configuration change keeps the directory, as the view model and its pages stay.
     */
    @Override
    public final void onDestroy() {
        // AppUtils.isLoading is a static flag shared outside this class. This screen clears it on
        // every resume and again on destroy.
        AppUtils.isLoading = false;
        if (!isChangingConfigurations()) {
            FilesKt.deleteRecursively(getViewModel().cacheDir);
        }
        super.onDestroy();
    }

    /** The discard dialog's confirmation: the scan is dropped (its cache folder goes in onDestroy). */
    @Override
    public final void onDiscardConfirmed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.isLoading = false;
    }

    /**
     * Takes one from the stored reward count, clamps it at zero, saves it and starts the job with
     * mode 4. When no reward record exists nothing happens. Example: a count of 1 becomes 0 and
     * the job runs; a count of 0 becomes -1, is clamped to 0, and the job still runs.
     */
    @Override
    public final void onAction() {
        UserReward rwUser = AppSettings.getUserReward();
        if (rwUser != null) {
            int currentCount = rwUser.getCount();
            rwUser.setCount(currentCount - 1);
            if (rwUser.getCount() <= 0) {
                rwUser.setCount(0);
            }
            AppSettings.saveUserReward(rwUser);
            processSelected(4);
        }
    }

    /**
     * Looks up each required child in a fixed order and records its ID in i just before each
     * lookup. A missing view ends the chain, and the exception thrown at the end names the first
     * ID that was absent.
     */
    @Override
    public final Object createBinding() {
        // Inflated with no parent and attachToRoot false, so the inflated root itself becomes the
        // binding root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_view_file, null, false);
        int i = R.id.btnAddMoreScan;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.btnAddMoreScan);
        if (linearLayoutCompat != null) {
            i = R.id.btn_back;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_back);
            if (frameLayout != null) {
                i = R.id.btnDelete;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
                if (linearLayoutCompat2 != null) {
                    i = R.id.btnDone;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnDone);
                    if (textView != null) {
                        i = R.id.btnExit;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnExit);
                        if (frameLayout2 != null) {
                            i = R.id.btnSelectAll;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSelectAll);
                            if (textView2 != null) {
                                i = R.id.btnShare;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                                if (appCompatTextView != null) {
                                    i = R.id.cslLoad;
                                    View cslLoad = ViewBindings.findChildViewById(inflate, R.id.cslLoad);
                                    if (cslLoad != null) {
                                        // cslLoad must be present and must bind as a
                                        // LoadingBinding, but that binding is not kept.
                                        LoadingBinding.bind(cslLoad);
                                        i = R.id.img_empty;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_empty);
                                        if (appCompatImageView != null) {
                                            i = R.id.ivBack;
                                            ImageViewRtl imageViewRtl = (ImageViewRtl) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                                            if (imageViewRtl != null) {
                                                i = R.id.ivP;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivP);
                                                if (appCompatImageView2 != null) {
                                                    i = R.id.layoutAd;
                                                    View layoutAdView = ViewBindings.findChildViewById(inflate, R.id.layoutAd);
                                                    if (layoutAdView != null) {
                                                        // Unlike cslLoad, the shimmer binding is kept and
                                                        // passed to the constructor as layoutAd.
                                                        ShimmerLayoutBinding shimmer = ShimmerLayoutBinding.bind(layoutAdView);
                                                        i = R.id.layoutNoFile;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutNoFile);
                                                        if (constraintLayout != null) {
                                                            i = R.id.line1;
                                                            View line1 = ViewBindings.findChildViewById(inflate, R.id.line1);
                                                            if (line1 != null) {
                                                                i = R.id.lnGroupData;
                                                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnGroupData);
                                                                if (linearLayoutCompat3 != null) {
                                                                    i = R.id.lnGroupOption;
                                                                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnGroupOption);
                                                                    if (linearLayoutCompat4 != null) {
                                                                        i = R.id.rcvData;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvData);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.tev_title;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_title);
                                                                            if (textView3 != null) {
                                                                                i = R.id.toolbar;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                if (constraintLayout2 != null) {
                                                                                    i = R.id.toolbarMutil;
                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarMutil);
                                                                                    if (constraintLayout3 != null) {
                                                                                        i = R.id.tvCountSelected;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCountSelected);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tvNoData;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoData);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tvTotalPage;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalPage);
                                                                                                if (textView6 != null) {
                                                                                                    // btnShare, img_empty, ivBack, lnGroupData,
                                                                                                    // tev_title and tvNoData are required by the checks
                                                                                                    // above but are not stored in the binding.
                                                                                                    return new ViewFileScanBinding((ConstraintLayout) inflate, linearLayoutCompat, frameLayout, linearLayoutCompat2, textView, frameLayout2, textView2, appCompatImageView2, shimmer, constraintLayout, line1, linearLayoutCompat4, recyclerView, constraintLayout2, constraintLayout3, textView4, textView6);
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
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the last recorded i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupObservers() {
        LinearLayoutCompat btnAddMoreScan = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnAddMoreScan;
        Intrinsics.checkNotNullExpressionValue(btnAddMoreScan, "btnAddMoreScan");
        ViewUtils.setOnClick(btnAddMoreScan, new ViewFileScanHandler(this, 1));

        FrameLayout btnBack = (FrameLayout) ((ViewFileScanBinding) getBinding()).btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        ViewUtils.setOnClick(btnBack, new ViewFileScanHandler(this, 2));

        TextView btnDone = (TextView) ((ViewFileScanBinding) getBinding()).btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        ViewUtils.setOnClick(btnDone, new ViewFileScanHandler(this, 3));

        ((ViewFileScanBinding) getBinding()).btnSelectAll.setOnClickListener(new app.handlers.ActionClickListener(this, 13));
        LinearLayoutCompat btnDelete = (LinearLayoutCompat) ((ViewFileScanBinding) getBinding()).btnDelete;
        Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
        ViewUtils.setOnClick(btnDelete, new ViewFileScanHandler(this, 4));

        FrameLayout exit = (FrameLayout) ((ViewFileScanBinding) getBinding()).btnExit;
        Intrinsics.checkNotNullExpressionValue(exit, "btnExit");
        ViewUtils.setOnClick(exit, new ViewFileScanHandler(this, 5));
    }

    public final ImageScanViewModel getViewModel() {
        // The first call creates or fetches the view model through the three producers given in
        // the constructor; later calls return the same instance. The cast is needed because the
        // lazy's value is untyped here.
        return (ImageScanViewModel) viewModel.getValue();
    }

    @Override
    public final void setupListeners() {
        // ImageScanViewModel is used through its LoadingViewModel type for the loading state.
        LoadingViewModel viewModel2 = getViewModel();
        // Observed with the activity as lifecycle owner, so ViewFileScanHandler case 0 receives
        // updates only while the activity is at least started, and the observer is removed
        // automatically on destroy.
        viewModel2.loadingState.observe(this, new ObserverAdapter(2, new ViewFileScanHandler(this, 0)));
    }

    @Override
    public void updateWindowInsets(boolean rtl) {
        // True loads a banner into layoutAd under the key "file_scan", which differs from
        // initView's "view_file_scan". False hides the ad's root view entirely.
        if (rtl) {
            ShimmerLayoutBinding layoutAd = (ShimmerLayoutBinding) ((ViewFileScanBinding) getBinding()).layoutAd;
            Intrinsics.checkNotNullExpressionValue(layoutAd, "layoutAd");
            AdBannerLoader.loadBannerById(layoutAd, "file_scan");
        } else {
            LinearLayout root = (LinearLayout) ((ViewFileScanBinding) getBinding()).layoutAd.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.gone(root);
        }
    }
}
