/*
 * Builds the create-document screen: a titled toolbar with a back action, a banner ad slot, and
 * two tabs in a ViewPager2, with a new-file form at position 0 and a template list at position 1.
 * createBinding inflates the layout and checks that every view it needs is present. initView then
 * sets up the toolbar and the ad, picks the tab text colours, and attaches the pager adapter.
 * setupObservers wires the two tab labels and a page-change callback to the pager. showNewFileTab
 * and showTemplateTab read the colours that initView stores in fields, so they show the intended
 * colours only after initView has run.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.create;

import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import app.createfile.CreateFilePageCallback;
import androidx.viewpager2.widget.ViewPager2;

import ads.listener.AdBannerLoader;

import adapter.FragmentPagerAdapter;

import app.createfile.CreateFileTabListener;
import app.databinding.CreateFileBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;
import androidx.viewbinding.ViewBindings;
import app.handlers.ToolbarController;
import app.remoteconfig.AdsRemoteConfig;
import app.ui.fragment.CreateFileFragment;
import app.ui.fragment.TemplateListFragment;
import app.ui2.BaseFragment;
import app.ui2.ScreenInvoker;
import views.ViewUtils;

import com.documentreader.documentviewer.office.R;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * The type argument CreateFileBinding is the type that every getBinding() result in this class is
 * cast to.
 */
public final class CreateFileActivity extends Hilt_CreateFileActivity<CreateFileBinding> {

    /**
     * Passed to FragmentPagerAdapter as the starting position; index 0 of arrayTabFragment is the
     * CreateFileFragment.
     */
    public static final int defaultPosition = 0;
    /**
     * Receives the toolbar binding through init in initView and the back action through
     * bindBackHandler in setupObservers.
     */
    public final ToolbarController toolbarHelper = new ToolbarController();
    public FragmentPagerAdapter viewPagerAdapter;
    /**
     * Holds the two tab fragments in pager order, new file at 0 and templates at 1. These are the
     * same indices given to the two CreateFileTabListener instances. It stays null until initView
     * fills it.
     */
    public ArrayList arrayTabFragment;
    /**
     * Both colour fields stay 0 until initView sets them, and 0 as an Android colour int is fully
     * transparent. A tab method called earlier would therefore make the label text invisible.
     */
    public int selectedTextColor;
    public int unselectedTextColor;

    @Override
    public final Object createBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // the successful path below casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.fragment_create, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.cslLoad;
        // Each lookup is nested in the previous one, so the first missing view skips everything
        // after it and falls through to the throw with id still naming that view. cslLoad and the
        // guideline are only checked and bound, and are not kept in the binding.
        View cslLoad = ViewBindings.findChildViewById(view, R.id.cslLoad);
        if (cslLoad != null) {
            LoadingBinding.bind(cslLoad);
            id = R.id.guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                id = R.id.layoutAd;
                View layoutAd = ViewBindings.findChildViewById(view, R.id.layoutAd);
                if (layoutAd != null) {
                    ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(layoutAd);
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        SearchToolbarBinding searchToolbarBinding = SearchToolbarBinding.bind(toolbar);
                        id = R.id.tvNewFile;
                        TextView tvNewFile = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewFile);
                        if (tvNewFile != null) {
                            id = R.id.tvTemplate;
                            TextView tvTemplate = (TextView) ViewBindings.findChildViewById(view, R.id.tvTemplate);
                            if (tvTemplate != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                if (viewPager != null) {
                                    id = R.id.vlNewFile;
                                    View vlNewFile = ViewBindings.findChildViewById(view, R.id.vlNewFile);
                                    if (vlNewFile != null) {
                                        id = R.id.vlTemplate;
                                        View vlTemplate = ViewBindings.findChildViewById(view, R.id.vlTemplate);
                                        if (vlTemplate != null) {
                                            // Reached only when every lookup above found its view.
                                            return new CreateFileBinding((ConstraintLayout) view, shimmerLayoutBinding,
                                                    searchToolbarBinding, tvNewFile, tvTemplate, viewPager, vlNewFile,
                                                    vlTemplate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvTemplate is absent the chain stops with id set to R.id.tvTemplate, so
        // the exception message carries that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
    }

    /**
     * Index 0 on tvNewFile and 1 on tvTemplate match the fragment order in arrayTabFragment. The
     * page-change callback receives this activity.
     */
    @Override
    public final void setupObservers() {
        ((CreateFileBinding) getBinding()).tvNewFile.setOnClickListener(new CreateFileTabListener(this, 0));
        ((CreateFileBinding) getBinding()).tvTemplate.setOnClickListener(new CreateFileTabListener(this, 1));
        ((CreateFileBinding) getBinding()).viewPager.registerOnPageChangeCallback(new CreateFilePageCallback(this));

        // Handed to toolbarHelper.bindBackHandler below as the back action; the null argument
        // leaves that parameter of bindBackHandler unset.
        ScreenInvoker navigateBackHandler = new ScreenInvoker(this, 4);

        toolbarHelper.bindBackHandler(this, null, navigateBackHandler);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        SearchToolbarBinding searchToolbarBinding = ((CreateFileBinding) getBinding()).toolbar;
        CommonUtilsKt.checkNotNullExpressionValue(searchToolbarBinding, "toolbar");
        // init attaches the inflated toolbar binding to the helper, and only then does configure
        // set the title on that same helper.
        toolbarHelper.init(searchToolbarBinding, this);
        ToolbarController toolbarHelper = this.toolbarHelper;
        String string = getString(R.string.create_document);
        CommonUtilsKt.checkNotNullExpressionValue(string, "getString(...)");
        // Only the title is supplied; the other positional arguments are zeros and nulls, followed
        // by the trailing int flag that configure receives.
        ToolbarController.configure(toolbarHelper, string, 0, 0, 0, 0, null, null, null, null, null, null, null, 4094);

        // The same placement key is passed again in updateWindowInsets, so the two calls must be
        // changed together.
        String string2 = "create_file";

        ShimmerLayoutBinding shimmerLayoutBinding = ((CreateFileBinding) getBinding()).layoutAd;
        CommonUtilsKt.checkNotNullExpressionValue(shimmerLayoutBinding, "layoutAd");
        AdBannerLoader.INSTANCE.loadBannerById(shimmerLayoutBinding, string2);

        // Masking uiMode with 48 (UI_MODE_NIGHT_MASK, 0x30) and comparing with 32
        // (UI_MODE_NIGHT_YES) detects night mode. For example, uiMode 0x21 masks to 0x20, so the
        // selected colour is white; 0x11 masks to 0x10, so it is main_tab_selected. The unselected
        // colour is the same in both branches.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            this.selectedTextColor = getColor(R.color.white);
            this.unselectedTextColor = getColor(R.color.main_tab_unselected);
        } else {
            this.selectedTextColor = getColor(R.color.main_tab_selected);
            this.unselectedTextColor = getColor(R.color.main_tab_unselected);
        }
        // The order of this array fixes the tab positions used by the pager, the tab listeners and
        // defaultPosition.
        BaseFragment[] baseFragmentArr = new BaseFragment[2];
        baseFragmentArr[0] = new CreateFileFragment();
        baseFragmentArr[1] = new TemplateListFragment();
        arrayTabFragment = CollectionsKt.arrayListOf(baseFragmentArr);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CommonUtilsKt.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        CommonUtilsKt.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // Throws UninitializedPropertyAccessException naming the field if the list is absent; the
        // same check guards viewPagerAdapter below.
        if (arrayTabFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayTabFragment");
            throw null;
        }
        // The adapter is tied to the activity's fragment manager and lifecycle, and receives the
        // two-fragment list and start position 0.
        viewPagerAdapter = new FragmentPagerAdapter(supportFragmentManager, lifecycle, arrayTabFragment, defaultPosition);
        ViewPager2 viewPager2 = ((CreateFileBinding) getBinding()).viewPager;
        FragmentPagerAdapter fragmentPagerAdapter = viewPagerAdapter;
        if (fragmentPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        viewPager2.setAdapter(fragmentPagerAdapter);
        // Recorded only after the pager has its adapter, under the screen name "create".
        AdsRemoteConfig.logScreenView(this, "create");
    }

    /**
     * When hasInsets is true, the banner is loaded into layoutAd with the same key as initView.
     * Otherwise the ad's LinearLayout container is hidden.
     */
    @Override
    public final void updateWindowInsets(boolean hasInsets) {
        if (hasInsets) {
            ShimmerLayoutBinding shimmerLayoutBinding = ((CreateFileBinding) getBinding()).layoutAd;
            CommonUtilsKt.checkNotNullExpressionValue(shimmerLayoutBinding, "layoutAd");
            AdBannerLoader.INSTANCE.loadBannerById(shimmerLayoutBinding, "create_file");
        } else {
            LinearLayout root = ((CreateFileBinding) getBinding()).layoutAd.getLinearContainer();
            CommonUtilsKt.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.hide(root);
        }
    }

    /**
     * Shows vlNewFile, makes vlTemplate invisible and swaps the label colours so that tvNewFile
     * gets the selected colour. showTemplateTab does the exact mirror of these steps.
     */
    public final void showNewFileTab() {
        View vlNewFile = ((CreateFileBinding) getBinding()).vlNewFile;
        CommonUtilsKt.checkNotNullExpressionValue(vlNewFile, "vlNewFile");
        ViewUtils.show(vlNewFile);
        View vlTemplate = ((CreateFileBinding) getBinding()).vlTemplate;
        CommonUtilsKt.checkNotNullExpressionValue(vlTemplate, "vlTemplate");
        ViewUtils.makeInvisible(vlTemplate);
        ((CreateFileBinding) getBinding()).tvTemplate.setTextColor(this.unselectedTextColor);
        ((CreateFileBinding) getBinding()).tvNewFile.setTextColor(this.selectedTextColor);
    }

    /**
     * The mirror of showNewFileTab: vlTemplate is shown, vlNewFile is made invisible and
     * tvTemplate takes the selected colour.
     */
    public final void showTemplateTab() {
        View vlNewFile = ((CreateFileBinding) getBinding()).vlNewFile;
        CommonUtilsKt.checkNotNullExpressionValue(vlNewFile, "vlNewFile");
        ViewUtils.makeInvisible(vlNewFile);
        View vlTemplate = ((CreateFileBinding) getBinding()).vlTemplate;
        CommonUtilsKt.checkNotNullExpressionValue(vlTemplate, "vlTemplate");
        ViewUtils.show(vlTemplate);
        ((CreateFileBinding) getBinding()).tvNewFile.setTextColor(this.unselectedTextColor);
        ((CreateFileBinding) getBinding()).tvTemplate.setTextColor(this.selectedTextColor);
    }
}
