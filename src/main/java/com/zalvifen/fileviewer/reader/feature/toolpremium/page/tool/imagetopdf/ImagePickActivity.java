/*
 * Screen for picking images. One RecyclerView shows images through ImagePickAdapter, a second
 * shows the current selection through an ItemAdapter, and an ImageLibrary view model holds the
 * data and selection state. A tap flips an Image's select flag, redraws its row and reports the
 * image to the view model. The view model's live data and DocScanner's shared live data then drive
 * the screen through observers registered in setupListeners. initView also prepares a cache folder
 * for imports and deletes the scanner's cache folder. The exit, select-all, import and album
 * buttons are wired in setupObservers.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf;

import app.adapters.ImagePickAdapter;

import app.album.AlbumListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityResultHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.documentreader.documentviewer.office.R;

import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.EmptyStateBinding;
import databinding.ImagePickBinding;
import app.databinding.LoadingBinding;

import kotlin.io.FilesKt;

import app.imagepick.ImagePickActionHandler;
import app.imagepick.ImagePickItemListener;
import app.imagepick.ImagePickLaunchAction;

import app.ui.ItemAdapter;

import java.io.File;

import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;

import app.nativead.ObserverAdapter;


import app.documents.DocScanner;

import app.util.CommonUtilsKt;

import androidx.viewbinding.ViewBindings;

import app.media.grouping.ImageLibrary;

import views.ViewUtils;
import kotlin.jvm.internal.Reflection;

public final class ImagePickActivity extends Hilt_ImagePickActivity<ImagePickBinding> implements AlbumListener {
    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Built in initView from two ImagePickItemListener instances and an ImagePickLaunchAction, all
     * bound to this activity. It must exist before toggleImageSelection refreshes a row.
     */
    public ImagePickAdapter adapterImage;
    /**
     * Cache subfolder used for imports, created by initView when missing.
     */
    public File fileTempImport;
    /**
     * Cache folder left by the document scanner, which initView deletes when it exists.
     */
    public File fileML;
    /**
     * Adapter for the list of selected images, set in initView.
     */
    public ItemAdapter adapterSelected;

    /**
     * ViewModelLazy takes the class followed by the store, factory and creation-extras producers.
     * The ImageLibrary is resolved on the first getViewModel call and reused after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageLibrary.class), new ActivityViewModelLambda(this, 27), new ActivityViewModelLambda(this, 26), new ActivityCreationExtrasLambda(this, 13));
    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires. Results go to an ActivityResultHandler bound
     * to this activity.
     */
    public final ActivityResultLauncher imagePickLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultHandler(this, 17));

    @Override
    public final Object createBinding() {
        // i2 tracks the ID being sought, so when a view is missing the exception below names it.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_tool_pick_image, null, false);
        int i2 = R.id.btnAlbum;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnAlbum);
        if (appCompatTextView != null) {
            i2 = R.id.btnExit;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnExit);
            if (frameLayout != null) {
                i2 = R.id.btnImport;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnImport);
                if (appCompatTextView2 != null) {
                    i2 = R.id.btnSelectAll;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSelectAll);
                    if (textView != null) {
                        i2 = R.id.cslLoad;
                        View findView = ViewBindings.findChildViewById(inflate, R.id.cslLoad);
                        if (findView != null) {
                            // cslLoad is bound only to confirm that its included layout is
                            // present, and the resulting binding is not kept.
                            LoadingBinding.bind(findView);
                            i2 = R.id.frContainer;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frContainer);
                            if (frameLayout2 != null) {
                                i2 = R.id.imageMix;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.imageMix);
                                if (lottieAnimationView != null) {
                                    i2 = R.id.ivClose;
                                    ImageViewRtl imageViewRtl = (ImageViewRtl) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                                    if (imageViewRtl != null) {
                                        i2 = R.id.lnGroupBot;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.lnGroupBot);
                                        if (relativeLayout != null) {
                                            i2 = R.id.loading;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loading);
                                            if (linearLayout != null) {
                                                i2 = R.id.noFile;
                                                View findView2 = ViewBindings.findChildViewById(inflate, R.id.noFile);
                                                if (findView2 != null) {
                                                    EmptyStateBinding bind = EmptyStateBinding.bind(findView2);
                                                    i2 = R.id.rcvFeature;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvFeature);
                                                    if (recyclerView != null) {
                                                        i2 = R.id.rcvListSelected;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvListSelected);
                                                        if (recyclerView2 != null) {
                                                            i2 = R.id.toolbar;
                                                            // toolbar, tvCountSelected, tv_loading and imageMix
                                                            // must all exist for the binding to be built, even
                                                            // though ImagePickBinding is not given them.
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                                i2 = R.id.tvCountSelected;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCountSelected)) != null) {
                                                                    i2 = R.id.tv_loading;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_loading)) != null) {
                                                                        i2 = R.id.viewLine;
                                                                        View findView3 = ViewBindings.findChildViewById(inflate, R.id.viewLine);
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
        // Reached only after a lookup returned null. The message names the resource of the last ID
        // tried.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Two ImagePickItemListener variants, indices 0 and 1, and one launch action are all tied
        // to this activity.
        this.adapterImage = new ImagePickAdapter(new ImagePickItemListener(this, 0), new ImagePickLaunchAction(this, 0), new ImagePickItemListener(this, 1));
        RecyclerView recyclerView = ((ImagePickBinding) getBinding()).rcvFeature;
        ImagePickAdapter imagePickAdapter = this.adapterImage;
        // adapterImage was set just above, so this guard passes. It keeps the same late-init check
        // used in toggleImageSelection.
        if (imagePickAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterImage");
            throw null;
        }
        recyclerView.setAdapter(imagePickAdapter);
        // Actions from the selected list are routed to ImagePickActionHandler with index 4.
        this.adapterSelected = new ItemAdapter(4, new ImagePickActionHandler(this, 4));
        RecyclerView recyclerView2 = ((ImagePickBinding) getBinding()).rcvListSelected;
        ItemAdapter itemAdapter = this.adapterSelected;
        if (itemAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterSelected");
            throw null;
        }
        recyclerView2.setAdapter(itemAdapter);
        // Created with mkdirs when absent so imports have a target folder. An existing folder is
        // reused as it is.
        File file = new File(getCacheDir(), "WavezScan/data/ImageToPdf");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.fileTempImport = file;
        // clear what the ML Kit document scanner left in the cache
        File file2 = new File(getCacheDir(), "mlkit_docscan_ui_client");
        this.fileML = file2;
        // Because the deletion runs whenever initView finds the folder, each screen setup starts
        // without files left by an earlier scan.
        if (file2.exists()) {
            File file3 = this.fileML;
            if (file3 == null) {
                CommonUtilsKt.throwUninitializedProperty("fileML");
                throw null;
            }
            FilesKt.deleteRecursively(file3);
        }
        // Arriving from an album gives ivClose a back icon. Any other entry gives it a close icon.
        if (getViewModel().isFromAlbum) {
            ((ImagePickBinding) getBinding()).ivClose.setImageResource(R.drawable.icon_back);
        } else {
            ((ImagePickBinding) getBinding()).ivClose.setImageResource(R.drawable.icon_close);
        }
    }

    /**
     * The first call creates or fetches the ImageLibrary through the lazy delegate, and later
     * calls return that same object.
     */
    public final ImageLibrary getViewModel() {
        return (ImageLibrary) this.viewModel.getValue();
    }

    /**
     * Flips the flag before notifying the adapter, so the redrawn row shows the new state, then
     * passes the same Image to the view model. For example, an unselected image at position 3
     * becomes selected, row 3 is rebound, and updateSelection receives it.
     */
    public final void toggleImageSelection(Image data, int position) {
        CommonUtilsKt.checkNotNullParameter(data, "data");
        data.setSelect(!data.isSelect());
        ImagePickAdapter imagePickAdapter = this.adapterImage;
        if (imagePickAdapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterImage");
            throw null;
        }
        imagePickAdapter.notifyItemChanged(position);
        getViewModel().updateSelection(data);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setupListeners() {
        // Each observer is tied to this activity's lifecycle, so the static DocScanner live data
        // stops delivering to it after destroy. Handlers 5 to 8 cover scanner readiness, the view
        // model's data, selection changes and the scanner result, in that order.
        DocScanner.readyLiveData.observe(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 5)));
        getViewModel().liveData.observe(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 6)));
        getViewModel().selectionChanged.observe(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 7)));
        DocScanner.resultStatus.observe(this, new ObserverAdapter(13, new ImagePickActionHandler(this, 8)));
    }

    @Override
    public final void setupObservers() {
        // Click handlers 0 to 3 go to btnExit, btnSelectAll, btnImport and btnAlbum, in that
        // order.
        FrameLayout frameLayout = ((ImagePickBinding) getBinding()).btnExit;
        CommonUtilsKt.checkNotNullWithName(frameLayout, "btnExit");
        ViewUtils.setOnClick(frameLayout, new ImagePickActionHandler(this, 0));
        TextView textView = ((ImagePickBinding) getBinding()).btnSelectAll;
        CommonUtilsKt.checkNotNullWithName(textView, "btnSelectAll");
        ViewUtils.setOnClick(textView, new ImagePickActionHandler(this, 1));
        AppCompatTextView appCompatTextView = ((ImagePickBinding) getBinding()).btnImport;
        CommonUtilsKt.checkNotNullWithName(appCompatTextView, "btnImport");
        ViewUtils.setOnClick(appCompatTextView, new ImagePickActionHandler(this, 2));
        AppCompatTextView appCompatTextView2 = ((ImagePickBinding) getBinding()).btnAlbum;
        CommonUtilsKt.checkNotNullWithName(appCompatTextView2, "btnAlbum");
        ViewUtils.setOnClick(appCompatTextView2, new ImagePickActionHandler(this, 3));
    }
}
