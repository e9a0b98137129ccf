/*
 * Shows a saved image whose path arrives in the "path_save" intent extra. The file is listed in
 * the toolbar, the image is loaded with Glide into a zoomable view, and the background colors and
 * share icon follow night mode. Four share buttons each get a ShareActionHandler told apart by an
 * index, and back presses go through the ToolbarController. A banner slot is either loaded or
 * hidden depending on the flag passed to updateWindowInsets.
 */
package com.zalvifen.fileviewer.reader.feature.snap;

import app.remoteconfig.AdsRemoteConfig;

import ads.listener.AdBannerLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.documentreader.documentviewer.office.R;
import com.ortiz.touchview.TouchImageView;

import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;
import databinding.SnapResultBinding;

import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;

import app.ui.adapters.IntentFactory;

import java.io.File;

import app.ui2.ScreenInvoker;

import app.share.ShareActionHandler;

import app.handlers.ToolbarController;

import app.util.CommonUtilsKt;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

public final class SnapResultActivity extends Hilt_SnapResultActivity<SnapResultBinding> {
    /**
     * Intent extra key carrying the image file path. initView requires it.
     */
    private static final String PATH_KEY = "path_save";
    /**
     * Screen name reported through AdsRemoteConfig.logScreenView at the end of initView.
     */
    private static final String SCREEN = "snap_screen_result";
    /**
     * Set in initView from the path extra and read behind a late-init style null guard.
     */
    public File resultFile;
    /**
     * Drives the toolbar. initView initializes it and lists the file, and setupObservers attaches
     * the back handler to it.
     */
    public final ToolbarController adHelper = new ToolbarController();
    public static final IntentFactory Companion = new IntentFactory(16, 0);

    @Override
    public final Object createBinding() {
        // Looks up each required child in a fixed order, updating i2 before every lookup. For
        // example, if btnIns is absent, its lookup returns null while i2 holds R.id.btnIns, so the
        // chain falls through and the exception names that ID.
        View inflate = getLayoutInflater().inflate(R.layout.activity_screensoot_result, null, false);
        int i2 = R.id.btnFacebook;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnFacebook);
        if (appCompatImageView != null) {
            i2 = R.id.btnIns;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnIns);
            if (appCompatImageView2 != null) {
                i2 = R.id.btnShare;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                if (appCompatImageView3 != null) {
                    i2 = R.id.btnTwitter;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnTwitter);
                    if (appCompatImageView4 != null) {
                        i2 = R.id.image;
                        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                        if (touchImageView != null) {
                            i2 = R.id.layoutAd;
                            View findView = ViewBindings.findChildViewById(inflate, R.id.layoutAd);
                            if (findView != null) {
                                // layoutAd and toolbar are included layouts, so each is wrapped in
                                // its own binding rather than kept as a plain view.
                                ShimmerLayoutBinding layoutAd = ShimmerLayoutBinding.bind(findView);
                                i2 = R.id.layout_root;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_root);
                                if (frameLayout != null) {
                                    i2 = R.id.lnTool;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnTool);
                                    if (linearLayout != null) {
                                        i2 = R.id.toolbar;
                                        View findView2 = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                        if (findView2 != null) {
                                            SearchToolbarBinding bind = SearchToolbarBinding.bind(findView2);
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast fails.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            return new SnapResultBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, touchImageView, layoutAd, frameLayout, linearLayout, bind);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last ID tried
        // into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        getIntent().getIntExtra("color_id", R.color.primary1);
        // The path is required and is checked first. The same string then becomes the File shown
        // in the toolbar and is also passed straight to Glide as the load source.
        String stringExtra = getIntent().getStringExtra(PATH_KEY);
        CommonUtilsKt.checkNotNull(stringExtra);
        this.resultFile = new File(stringExtra);
        SearchToolbarBinding searchToolbarBinding = ((SnapResultBinding) getBinding()).toolbar;
        CommonUtilsKt.checkNotNullValue(searchToolbarBinding, "toolbar");
        ToolbarController toolbarController = this.adHelper;
        toolbarController.init(searchToolbarBinding, this);
        File file = this.resultFile;
        // resultFile was assigned just above, so this guard passes. It keeps the property's
        // late-init check.
        if (file == null) {
            CommonUtilsKt.throwUninitialized("fileIntent");
            throw null;
        }
        // The toolbar receives a one-element list holding only the result file.
        ToolbarController.showFiles(toolbarController, CollectionsKt.listOf(file), 0, 0, 0, 0, null, null, null, null, null, null, null, 4094);
        Glide.with(this).load(stringExtra).into(((SnapResultBinding) getBinding()).image);
        // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES. A uiMode of 0x21
        // masks to 32 and takes the dark branch. A uiMode of 0x11 masks to 16 and takes the light
        // branch, which also restyles lnTool.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((SnapResultBinding) getBinding()).layoutRoot.setBackgroundColor(getColor(R.color.main_color_dark));
            // share icon for the dark theme
            ((SnapResultBinding) getBinding()).btnShare.setImageResource(2131231170);
        } else {
            ((SnapResultBinding) getBinding()).lnTool.setBackgroundResource(R.drawable.bg_search_light_mode);
            ((SnapResultBinding) getBinding()).layoutRoot.setBackgroundColor(getColor(R.color.snap_bg));
            // share icon for the light theme
            ((SnapResultBinding) getBinding()).btnShare.setImageResource(2131231169);
        }
        AdsRemoteConfig.logScreenView(this, SCREEN);
    }

    /**
     * Nothing is registered here, because this screen's click wiring is done in setupObservers.
     */
    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        // btnFacebook, btnIns, btnTwitter and btnShare each get their own ShareActionHandler, told
        // apart by the index 0 to 3 in that order.
        AppCompatImageView appCompatImageView = ((SnapResultBinding) getBinding()).btnFacebook;
        CommonUtilsKt.checkNotNullValue(appCompatImageView, "btnFacebook");
        ViewUtils.setOnClick(appCompatImageView, new ShareActionHandler(this, 0));
        AppCompatImageView appCompatImageView2 = ((SnapResultBinding) getBinding()).btnIns;
        CommonUtilsKt.checkNotNullValue(appCompatImageView2, "btnIns");
        ViewUtils.setOnClick(appCompatImageView2, new ShareActionHandler(this, 1));
        AppCompatImageView appCompatImageView3 = ((SnapResultBinding) getBinding()).btnTwitter;
        CommonUtilsKt.checkNotNullValue(appCompatImageView3, "btnTwitter");
        ViewUtils.setOnClick(appCompatImageView3, new ShareActionHandler(this, 2));
        AppCompatImageView appCompatImageView4 = ((SnapResultBinding) getBinding()).btnShare;
        CommonUtilsKt.checkNotNullValue(appCompatImageView4, "btnShare");
        ViewUtils.setOnClick(appCompatImageView4, new ShareActionHandler(this, 3));
        // Back presses are routed through the toolbar controller, using a ScreenInvoker bound to
        // this activity.
        ScreenInvoker screenInvoker = new ScreenInvoker(this, 18);
        this.adHelper.bindBackHandler(this, null, screenInvoker);
    }

    @Override
    public final void updateWindowInsets(boolean hasNotch) {
        // When the flag is true, a banner is requested into layoutAd. Otherwise the root layout of
        // layoutAd is hidden.
        if (hasNotch) {
            ShimmerLayoutBinding shimmerLayoutBinding = ((SnapResultBinding) getBinding()).layoutAd;
            CommonUtilsKt.checkNotNullValue(shimmerLayoutBinding, "layoutAd");
            AdBannerLoader.loadBannerById(shimmerLayoutBinding, "");
        } else {
            LinearLayout layout = ((SnapResultBinding) getBinding()).layoutAd.getLayout();
            CommonUtilsKt.checkNotNullValue(layout, "getRoot(...)");
            ViewUtils.hideView(layout);
        }
    }
}
