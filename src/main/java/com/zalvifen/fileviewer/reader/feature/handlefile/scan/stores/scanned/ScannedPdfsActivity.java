/*
 * Shows scanned documents in two swipeable tabs, a PDF list first and an images page second, under
 * a toolbar with a search icon. createBinding inflates the layout and binds its four required
 * child views. initView wires the toolbar, the pager adapter and the tab titles, and keeps
 * lastPosition in step with the visible page. setupObservers attaches the toolbar's end button and
 * back handling. updateWindowInsets either loads a banner into the ad area or hides that area,
 * depending on the visible flag.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned;

import app.favorite.ScannedPdfListFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.handlers.ToolbarController;

import com.documentreader.documentviewer.office.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;

import databinding.ActivityScannedPdfsBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;

import app.util.CommonUtilsKt;

import adapter.FragmentPagerAdapter;

import app.ui.adapters.IntentFactory;

import androidx.viewbinding.ViewBindings;

import app.nativead.DispatchLambda;

import app.tabs.TabSelectionListener;

import images.ImagesFragment;

import app.ui2.ScreenInvoker;

import ads.listener.AdBannerLoader;

import views.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class ScannedPdfsActivity extends Hilt_ScannedPdfsActivity<ActivityScannedPdfsBinding> {

    /**
     * Holds the two pages in tab order: index 0 is ScannedPdfListFragment and index 1 is
     * ImagesFragment, matching the tab titles.
     */
    public FragmentPagerAdapter pageCollectionAdapter;
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * Index of the page last selected in the pager, 0 for the PDF list and 1 for images. It is 0
     * by field default and is written only by the page-change callback in initView.
     */
    public int lastPosition;

    public static final IntentFactory companion = new IntentFactory(4, 0);

    public ScannedPdfsActivity() {
    }

    @Override
    public final Object createBinding() {

        View inflate = getLayoutInflater().inflate(R.layout.activity_scanned_pdfs, null, false);
        // viewid always names the view about to be looked up, so the exception below reports the
        // first missing one. For example, if layoutAd is found but pager is not, viewid is
        // R.id.pager when the lookups stop.
        int viewid = R.id.layoutAd;
        final View viewLayoutAd = ViewBindings.findChildViewById(inflate, R.id.layoutAd);
        if (viewLayoutAd != null) {

            ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(viewLayoutAd);
            viewid = R.id.pager;
            final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pager);
            if (viewPager != null) {
                viewid = R.id.tab_layout;
                final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
                if (tabLayout != null) {
                    viewid = R.id.toolbar;
                    final View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (toolbarView != null) {
                        SearchToolbarBinding searchToolbarBinding = SearchToolbarBinding.bind(toolbarView);
                        // All four views were found, so the root is cast to ConstraintLayout and
                        // bound together with the ad, pager, tab and toolbar bindings.
                        return new ActivityScannedPdfsBinding((ConstraintLayout) inflate, shimmerLayoutBinding, viewPager, tabLayout, searchToolbarBinding);
                    }
                }
            }
        }
        String missing = inflate.getResources().getResourceName(viewid);
        // Fails at once rather than returning a binding that holds a null child view.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));

    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        SearchToolbarBinding toolbar = (SearchToolbarBinding) ((ActivityScannedPdfsBinding) getBinding()).toolbar;
        CommonUtilsKt.checkNotNullWithName(toolbar, "toolbar");
        toolbarHelper.init(toolbar, this);
        String str = getString(R.string.scanned_pdf);
        CommonUtilsKt.checkNotNullWithName(str, "getString(...)");
        // The title comes from the string resource above, and R.drawable.ic_search is the only
        // icon passed; the other slots are zero or null.
        ToolbarController.configure(toolbarHelper, str, 0, 0, 0, 0, R.drawable.ic_search, null, null, null, null, null, null, 4062);
        this.pageCollectionAdapter = new FragmentPagerAdapter(this, CollectionsKt.listOf(new ScannedPdfListFragment(), new ImagesFragment()));
        ((ActivityScannedPdfsBinding) getBinding()).pager.setAdapter(this.pageCollectionAdapter);
        // The title callback maps position 0 to the scanned PDF string and every other position to
        // the image string, so with two pages tab 1 reads as images. attach() links each tab to
        // the pager page at the same index.
        new TabLayoutMediator(((ActivityScannedPdfsBinding) getBinding()).tabLayout, ((ActivityScannedPdfsBinding) getBinding()).pager, (tab, position) -> tab.setText(position == 0 ? R.string.scanned_pdf : R.string.image)).attach();

        ((ActivityScannedPdfsBinding) getBinding()).tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        // Added: nothing set lastPosition, so the toolbar's search (DispatchLambda 8) always opened the PDF search,
        // also on the images tab; it now follows the shown page.
        ((ActivityScannedPdfsBinding) getBinding()).pager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Called with the new index each time the pager settles on a page, whether the
                // user swiped or tapped a tab, since the mediator moves the pager on tab
                // selection.
                lastPosition = position;
            }
        });
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        DispatchLambda dispatchLambda = new DispatchLambda(this, 8);
        toolbarHelper.setButton2Listener(dispatchLambda); // the end button, where configure puts the search image
        toolbarHelper.bindBackHandler(this, null, new ScreenInvoker(this, 9));
    }

    @Override
    public final void updateWindowInsets(final boolean visible) {
        // When visible, the ad area's binding is passed to the banner loader. Otherwise its root
        // layout is hidden and no banner is requested.
        if (visible) {
            ShimmerLayoutBinding shimmerLayoutBinding = ((ActivityScannedPdfsBinding) getBinding()).layoutAd;
            CommonUtilsKt.checkNotNullWithName(shimmerLayoutBinding, "layoutAd");
            AdBannerLoader.loadBannerById(shimmerLayoutBinding, "");
            return;
        }

        LinearLayout root = ((ActivityScannedPdfsBinding) getBinding()).layoutAd.getLayout();
        CommonUtilsKt.checkNotNullWithName(root, "getRoot(...)");
        ViewUtils.hide(root);
    }


}
