package com.zalvifen.fileviewer.reader.feature.handlefile.scan.result;

import app.ui2.ScreenInvoker;

import app.nativead.NativeAdBinder;

import app.remoteconfig.AdsRemoteConfig;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import clicks.ClickListener;

import kotlin.collections.CollectionsKt;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerBinding;

import app.documents.DocScanner;

import events.UpdateModifyDocFileEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import lazy.LazyValue;

import org.greenrobot.eventbus.ThreadMode;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;


import org.greenrobot.eventbus.Subscribe;

import app.handlers.ToolbarController;

import views.ViewUtils;

import app.loader2.LoaderViewModel;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Reflection;

public final class ResultScanActivity extends Hilt_ResultScanActivity<ShimmerBinding> {
    public static final int $stable;
    /**
     * Value of the "bundle_type" extra, 0 when absent; only 1 changes behaviour here, by hiding
     * the save-image view.
     */
    public int launchType;
    public final ToolbarController adManager = new ToolbarController();
    public final ViewModelLazy viewModel;
    /**
     * Set only when the "bundle_pdf_scan" path exists on disk, and replaced by onUpdateDocFile;
     * null leaves the name and path views empty.
     */
    public File scannedFile;
    /**
     * Last entry of DocScanner.files whose path equals the scanned file's path, or null if none
     * matched.
     */
    public DocFile selectedDocFile;
    /**
     * Images from the "bundle_image_scan" extra; the last one supplies the thumbnail.
     */
    public final ArrayList<Image> imageList;

    // Binds the layout views, reporting the id of the first one that is missing
    @Override
    public final ShimmerBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_result_scan, null, false);
        // missingId is moved forward before each lookup, so when any lookup returns null it still
        // names that view and the throw below reports it; for example, a layout without ivAvatar
        // ends with missingId equal to R.id.ivAvatar.
        int missingId = R.id.btnOpen;
        AppCompatTextView btnOpen = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnOpen);
        if (btnOpen != null) {
            missingId = R.id.btnSaveImage;
            AppCompatTextView btnSaveImage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnSaveImage);
            if (btnSaveImage != null) {
                missingId = R.id.cslContent;
                // Some views, such as cslContent, lnGroupName, scrollLayout, tvPath and tvShare,
                // are only checked for presence and are not passed into the binding.
                if (ViewBindings.findChildViewById(view, R.id.cslContent) != null) {
                    missingId = R.id.cslLoad;
                    View cslLoad = ViewBindings.findChildViewById(view, R.id.cslLoad);
                    if (cslLoad != null) {
                        LoadingBinding.bind(cslLoad);
                        missingId = R.id.ivAvatar;
                        AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
                        if (ivAvatar != null) {
                            missingId = R.id.ivPen;
                            AppCompatImageView ivPen = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPen);
                            if (ivPen != null) {
                                missingId = R.id.layoutAds;
                                ShimmerFrameLayout layoutAds = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAds);
                                if (layoutAds != null) {
                                    missingId = R.id.lnGroupName;
                                    if (ViewBindings.findChildViewById(view, R.id.lnGroupName) != null) {
                                        missingId = R.id.lnShare;
                                        LinearLayoutCompat lnShare = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnShare);
                                        if (lnShare != null) {
                                            missingId = R.id.scrollLayout;
                                            if (ViewBindings.findChildViewById(view, R.id.scrollLayout) != null) {
                                                missingId = R.id.toolbar;
                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbarView != null) {
                                                    SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
                                                    missingId = R.id.tvName;
                                                    AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                                    if (tvName != null) {
                                                        missingId = R.id.tvPath;
                                                        if (ViewBindings.findChildViewById(view, R.id.tvPath) != null) {
                                                            missingId = R.id.tvPathOutput;
                                                            AppCompatTextView tvPathOutput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPathOutput);
                                                            if (tvPathOutput != null) {
                                                                missingId = R.id.tvShare;
                                                                if (ViewBindings.findChildViewById(view, R.id.tvShare) != null) {
                                                                    // Ten views reach the binding: the root cast to
                                                                    // ConstraintLayout plus nine children, with the
                                                                    // toolbar already wrapped as a SearchToolbarBinding.
                                                                    return new ShimmerBinding((ConstraintLayout) view, btnOpen,
                                                                            btnSaveImage, ivAvatar, ivPen, layoutAds, lnShare, toolbar,
                                                                            tvName, tvPathOutput);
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
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
    }

    public ResultScanActivity() {
        final ActivityViewModelLambda factoryProducer = new ActivityViewModelLambda(this, 6);
        // ViewModelLazy takes the store, factory and creation-extras producers in that order and
        // creates the LoaderViewModel only on the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoaderViewModel.class), new ActivityViewModelLambda(this, 7), factoryProducer, new ActivityCreationExtrasLambda(this, 3));
        this.imageList = new ArrayList<Image>();
    }

    @Override
    public final void initView(final Bundle savedInstanceState) {
        final Intent intent = this.getIntent();
        int intExtra = 0;
        if (intent != null) {
            // A missing extra or a null intent both leave launchType at 0.
            intExtra = intent.getIntExtra("bundle_type", 0);
        }
        this.launchType = intExtra;
        final SearchToolbarBinding toolbar = getBinding().placeholderBinding;
        final ToolbarController adManager = this.adManager;
        adManager.init(toolbar, this);
        final String string = this.getString(R.string.save_successfully);
        ToolbarController.configure(adManager, string, 0, 0, R.color.white, 0, R.drawable.ic_home, null, null, null, R.color.pr9, null, null, 3542);
        final LazyValue lazyValue = NativeAdBinder.defaultHolder;
        // This is the first access to viewModel, so the LoaderViewModel is created here; the
        // returned LiveData is handed to NativeAdBinder together with layoutAds and the
        // native_ads_template layout.
        final MutableLiveData nativeAd = ((LoaderViewModel) this.viewModel.getValue()).loadAd("result_scan");
        final ShimmerFrameLayout layoutAds = getBinding().shimmerLayout;
        NativeAdBinder.bind(this, this, nativeAd, layoutAds, R.layout.native_ads_template);
        AdsRemoteConfig.logScreenView(this, "result_file_scan");
        final String stringExtra = this.getIntent().getStringExtra("bundle_pdf_scan");
        // Nothing below depends on this branch succeeding: a missing extra or a path that does not
        // exist simply leaves scannedFile and selectedDocFile null.
        if (stringExtra != null) {
            final File file = new File(stringExtra);
            DocFile selectedDocFile = null;
            if (file.exists()) {
                this.scannedFile = file;
                final DocScanner INSTANCE = DocScanner.INSTANCE;
                DocScanner.classifyFile(file);
                int n = 0;
                // The loop does not stop at a match, so with duplicate paths the last matching
                // DocFile is kept; Objects.equals keeps a null path from throwing.
                for (final DocFile docFile : DocScanner.files) {
                    final int n2 = n + 1;
                    // n is only an index counter; this guard throws if it wraps past
                    // Integer.MAX_VALUE into negatives.
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final DocFile selected = docFile;
                    if (Objects.equals(selected.getFile(), file.getPath())) {
                        this.selectedDocFile = selected;
                    }
                    n = n2;
                }
                selectedDocFile = this.selectedDocFile;
                if (selectedDocFile != null) {
                    DocScanner.removeFile(selectedDocFile);
                }
                else {
                    DocScanner.toDocFile(file);
                }
            }
        }
        final Intent intent2 = this.getIntent();
        ArrayList list;
        // API 33 and above use the typed IntentCompat lookup with Image.class, older releases the
        // untyped getParcelableArrayListExtra.
        if (Build.VERSION.SDK_INT >= 33) {
            list = IntentCompat.getParcelableArrayListExtra(intent2, "bundle_image_scan", Image.class);
        }
        else {
            list = intent2.getParcelableArrayListExtra("bundle_image_scan");
        }
        // When the extra is present it must hold at least one image, because CollectionsKt.last
        // throws NoSuchElementException on an empty list; the last image's url is treated as a
        // local file path for Glide.
        if (list != null) {
            this.imageList.addAll(list);
            final RequestManager requestManager = Glide.with(this);
            final String url = CollectionsKt.last(this.imageList).getUrl();
            final File file2 = new File(url);
            requestManager.load(file2).into(getBinding().iconView);
        }
        final TextView nameView = getBinding().captionView;
        final File scannedFile = this.scannedFile;
        // Both texts become null, which clears them, when no scanned file was found.
        nameView.setText(scannedFile != null ? scannedFile.getName() : null);
        final TextView pathView = getBinding().footerView;
        final File scannedFile2 = this.scannedFile;
        pathView.setText(scannedFile2 != null ? scannedFile2.getAbsolutePath() : null);
        // launchType 1 hides the save-image view; any other value, including the default 0, shows
        // it.
        if (this.launchType == 1) {
            final AppCompatTextView btnSaveImage = getBinding().subtitleView;
            ViewUtils.hide(btnSaveImage);
        }
        else {
            final AppCompatTextView btnSaveImage2 = getBinding().subtitleView;
            ViewUtils.show(btnSaveImage2);
        }
    }

    @Override
    public final void setupObservers() {
        // Back handling goes through the toolbar controller with screenInvoker as its callback.
        final ScreenInvoker screenInvoker = new ScreenInvoker(this, 8);
        final ToolbarController adManager = this.adManager;
        adManager.bindBackHandler(this, null, screenInvoker);
        final LinearLayoutCompat lnShare = getBinding().infoLayout;
        // Each ClickListener gets this activity and a distinct integer from 0 to 5; the last one
        // is attached to the toolbar's second button rather than a layout view.
        ViewUtils.setClickListener(lnShare, new ClickListener(this, 0));
        final AppCompatTextView btnOpen = getBinding().titleView;
        ViewUtils.setClickListener(btnOpen, new ClickListener(this, 1));
        final AppCompatTextView btnSaveImage = getBinding().subtitleView;
        ViewUtils.setClickListener(btnSaveImage, new ClickListener(this, 2));
        final AppCompatImageView ivPen = getBinding().actionIcon;
        ViewUtils.setClickListener(ivPen, new ClickListener(this, 3));
        final AppCompatTextView tvName = getBinding().captionView;
        ViewUtils.setClickListener(tvName, new ClickListener(this, 4));
        final ClickListener clickListener = new ClickListener(this, 5);
        adManager.setButton2Listener(clickListener);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the view updates here need no
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(final UpdateModifyDocFileEvent updateModifyDocFileEvent) {
        getBinding().captionView.setText(updateModifyDocFileEvent.docFile.getFileName());
        getBinding().footerView.setText(updateModifyDocFileEvent.docFile.getFile());
        // scannedFile is rebuilt from the event's path so later uses point at the updated file;
        // the file's existence is not checked here, unlike in initView.
        this.scannedFile = new File(updateModifyDocFileEvent.docFile.getFile());
    }

    static {
        $stable = 0;
    }
}
