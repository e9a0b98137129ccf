package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf;

import adapter.ImagePickAdapter;

import album.AlbumCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityResultHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.documentreader.documentviewer.office.R;

import contracts.StartForResultContract;

import app.databinding.EmptyStateBinding;
import databinding.ImagePickBinding;
import app.databinding.LoadingBinding;

import files.FileUtils;

import app.imagepick.ImagePickActionHandler;
import app.imagepick.ImagePickItemListener;
import app.imagepick.ImagePickLaunchAction;

import app.ui.ItemAdapter;

import java.io.File;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;

import app.nativead.ObserverAdapter;

import reflection.ClassReferences;

import app.documents.DocScanner;

import app.util.CommonUtilsKt;

import app.coroutines2.ViewFinder;

import app.media.grouping.ImageLibrary;

import views.ViewUtils;

/**
 * Image picker for the image-to-PDF tool. The grid and the selected strip each have their own
 * adapter, and the selection state lives in the ImageLibrary view model.
 */
public final class ImagePickActivity extends Hilt_ImagePickActivity<ImagePickBinding> implements AlbumCallback {
    public static final int DEFAULT_VALUE2 = 0;
    public ImagePickAdapter imageAdapter;
    public File imageToPdfDir;
    public File mlkitDir;
    public ItemAdapter selectedAdapter;

    /**
     * The view model is resolved lazily through getViewModel. Nothing touches it before initView.
     */
    public final h1_2 viewModel = new h1_2(ClassReferences.of(ImageLibrary.class), new ActivityViewModelLambda(this, 27), new ActivityViewModelLambda(this, 26), new ActivityCreationExtrasLambda(this, 13));
    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity starts.
     */
    public final c_2 imagePickLauncher = registerForActivityResult(new StartForResultContract(), new ActivityResultHandler(this, 17));

    @Override
    public final Object createBinding() {
        // i2 always holds the id being looked up, so the exception below names the first missing
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_tool_pick_image, null, false);
        int i2 = R.id.btnAlbum;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.btnAlbum, inflate);
        if (appCompatTextView != null) {
            i2 = R.id.btnExit;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.btnExit, inflate);
            if (frameLayout != null) {
                i2 = R.id.btnImport;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.btnImport, inflate);
                if (appCompatTextView2 != null) {
                    i2 = R.id.btnSelectAll;
                    TextView textView = (TextView) ViewFinder.findView(R.id.btnSelectAll, inflate);
                    if (textView != null) {
                        i2 = R.id.cslLoad;
                        View findView = ViewFinder.findView(R.id.cslLoad, inflate);
                        if (findView != null) {
                            // Some views (cslLoad, imageMix, toolbar, tvCountSelected, tv_loading)
                            // are only checked for presence and are not passed to the binding.
                            // Removing one from the layout still makes inflation throw.
                            LoadingBinding.bind(findView);
                            i2 = R.id.frContainer;
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(R.id.frContainer, inflate);
                            if (frameLayout2 != null) {
                                i2 = R.id.imageMix;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(R.id.imageMix, inflate);
                                if (lottieAnimationView != null) {
                                    i2 = R.id.ivClose;
                                    ImageViewRtl imageViewRtl = (ImageViewRtl) ViewFinder.findView(R.id.ivClose, inflate);
                                    if (imageViewRtl != null) {
                                        i2 = R.id.lnGroupBot;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.lnGroupBot, inflate);
                                        if (relativeLayout != null) {
                                            i2 = R.id.loading;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.loading, inflate);
                                            if (linearLayout != null) {
                                                i2 = R.id.noFile;
                                                View findView2 = ViewFinder.findView(R.id.noFile, inflate);
                                                if (findView2 != null) {
                                                    EmptyStateBinding bind = EmptyStateBinding.bind(findView2);
                                                    i2 = R.id.rcvFeature;
                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rcvFeature, inflate);
                                                    if (recyclerView != null) {
                                                        i2 = R.id.rcvListSelected;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(R.id.rcvListSelected, inflate);
                                                        if (recyclerView2 != null) {
                                                            i2 = R.id.toolbar;
                                                            if (((ConstraintLayout) ViewFinder.findView(R.id.toolbar, inflate)) != null) {
                                                                i2 = R.id.tvCountSelected;
                                                                if (((TextView) ViewFinder.findView(R.id.tvCountSelected, inflate)) != null) {
                                                                    i2 = R.id.tv_loading;
                                                                    if (((TextView) ViewFinder.findView(R.id.tv_loading, inflate)) != null) {
                                                                        i2 = R.id.viewLine;
                                                                        View findView3 = ViewFinder.findView(R.id.viewLine, inflate);
                                                                        if (findView3 != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            return new ImagePickBinding(constraintLayout, appCompatTextView, frameLayout, appCompatTextView2, textView, frameLayout2, imageViewRtl, relativeLayout, linearLayout, bind, recyclerView, recyclerView2, findView3);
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
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Both adapters are created before being attached. The uninitialized checks that follow
        // only guard the field reads.
        this.imageAdapter = new ImagePickAdapter(new ImagePickItemListener(this, 0), new ImagePickLaunchAction(this, 0), new ImagePickItemListener(this, 1));
        RecyclerView recyclerView = ((ImagePickBinding) getBinding()).rcvFeature;
        ImagePickAdapter imagePickAdapter = this.imageAdapter;
        if (imagePickAdapter == null) {
            CommonUtilsKt.throwUninitialized("adapterImage");
            throw null;
        }
        recyclerView.setAdapter(imagePickAdapter);
        // ImagePickActionHandler indices are split across the class: 0 to 3 are click handlers, 4
        // is the selected strip, and 5 to 8 are the observers. Keep them distinct when adding
        // handlers.
        this.selectedAdapter = new ItemAdapter(4, new ImagePickActionHandler(this, 4));
        RecyclerView recyclerView2 = ((ImagePickBinding) getBinding()).rcvListSelected;
        ItemAdapter itemAdapter = this.selectedAdapter;
        if (itemAdapter == null) {
            CommonUtilsKt.throwUninitialized("adapterSelected");
            throw null;
        }
        recyclerView2.setAdapter(itemAdapter);
        // The output folder lives in the app cache and is created on first use. If it already
        // exists, it is reused.
        File file = new File(getCacheDir(), "WavezScan/data/ImageToPdf");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.imageToPdfDir = file;
        // clear what the ML Kit document scanner left in the cache
        File file2 = new File(getCacheDir(), "mlkit_docscan_ui_client");
        this.mlkitDir = file2;
        // Deleted on every initView, so leftovers from an earlier scan never reach this screen.
        if (file2.exists()) {
            File file3 = this.mlkitDir;
            if (file3 == null) {
                CommonUtilsKt.throwUninitialized("fileML");
                throw null;
            }
            FileUtils.deleteFile(file3);
        }
        // When opened from an album, the close button shows a back icon. Otherwise it shows a
        // close icon.
        if (getViewModel().isFromAlbum) {
            ((ImagePickBinding) getBinding()).ivClose.setImageResource(R.drawable.icon_back);
        } else {
            ((ImagePickBinding) getBinding()).ivClose.setImageResource(R.drawable.icon_close);
        }
    }

    public final ImageLibrary getViewModel() {
        return (ImageLibrary) this.viewModel.getValue();
    }

    /**
     * Flips the item's selection, redraws only that row, then reports the change to the view
     * model. position must be the adapter position of data, or the wrong row is redrawn.
     */
    public final void toggleImageSelection(Image data, int position) {
        CommonUtilsKt.checkNotNullParameter(data, "data");
        data.setSelect(!data.isSelect());
        ImagePickAdapter imagePickAdapter = this.imageAdapter;
        if (imagePickAdapter == null) {
            CommonUtilsKt.throwUninitialized("adapterImage");
            throw null;
        }
        imagePickAdapter.notifyItemChanged(position);
        getViewModel().updateSelection(data);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The scanner's ready and result streams are shared through DocScanner, while the selection
     * and loading streams belong to this screen's view model. All four are tied to this activity
     * as owner.
     */
    @Override
    public final void setupListeners() {
        DocScanner.readyLiveData.e(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 5)));
        getViewModel().selectedImages.e(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 6)));
        getViewModel().loadingState.e(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 7)));
        DocScanner.resultStatus.e(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 8)));
    }

    @Override
    public final void setupObservers() {
        // Each button gets its own handler index, 0 to 3, matching the split noted in initView.
        FrameLayout frameLayout = ((ImagePickBinding) getBinding()).btnExit;
        CommonUtilsKt.checkNotNullValue(frameLayout, "btnExit");
        ViewUtils.setOnClick(frameLayout, new ImagePickActionHandler(this, 0));
        TextView textView = ((ImagePickBinding) getBinding()).btnSelectAll;
        CommonUtilsKt.checkNotNullValue(textView, "btnSelectAll");
        ViewUtils.setOnClick(textView, new ImagePickActionHandler(this, 1));
        AppCompatTextView appCompatTextView = ((ImagePickBinding) getBinding()).btnImport;
        CommonUtilsKt.checkNotNullValue(appCompatTextView, "btnImport");
        ViewUtils.setOnClick(appCompatTextView, new ImagePickActionHandler(this, 2));
        AppCompatTextView appCompatTextView2 = ((ImagePickBinding) getBinding()).btnAlbum;
        CommonUtilsKt.checkNotNullValue(appCompatTextView2, "btnAlbum");
        ViewUtils.setOnClick(appCompatTextView2, new ImagePickActionHandler(this, 3));
    }
}
