/*
 * Binds the main screen's drawer layout to typed fields: the buttons, the countdown, nested
 * bindings for the header, ad, label, permission and loading parts, the refresh layout, two lists,
 * the tab row and the pager. inflate builds the view tree from R.layout.activity_main and passes
 * it to bind. bind looks up each required view by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The class also extends
 * FragmentMainDocumentBinding, handing the drawer to that constructor twice, so an instance can be
 * used where that type is expected.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.EmptyStateBinding;
import binding.AdContainerBinding;
import cn.iwgang.countdownview.CountdownView;
import com.documentreader.documentviewer.office.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding for layout/activity_main.xml (written by the resources helper). */
public final class ActivityMainBinding extends app.databinding.FragmentMainDocumentBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as the narrower DrawerLayout type, which the
     * ViewBinding override allows as a covariant return.
     */
    private final DrawerLayout rootView;
    public final FrameLayout btnOptionSetting;
    public final FrameLayout btnOptionSettingN;
    public final FrameLayout btnPremium;
    public final FrameLayout btnPremiumN;
    public final FrameLayout btnScan;
    public final FrameLayout btnSearch;
    public final FrameLayout btnToSetting;
    public final CountdownView countdownView;
    /**
     * The fields typed as bindings (headerLayout, layoutAd, layoutFileManagerLabel,
     * layoutPermissionAllFiles, loadingLayout) hold bindings of included layouts, which bind
     * builds from the found view. The other fields are the views themselves.
     */
    public final LayoutHeaderBinding headerLayout;
    public final AdContainerBinding layoutAd;
    public final LayoutFileManagerLabelBinding layoutFileManagerLabel;
    public final EmptyStateBinding layoutPermissionAllFiles;
    public final LayoutLoadingBinding loadingLayout;
    public final ContentLoadingProgressBar loadingView;
    public final SmartRefreshLayout layoutRefresh;
    public final LinearLayout lnGroupDiscount;
    public final AppCompatImageView navigationImg;
    public final LinearLayout navigationLayout;
    public final RecyclerView navigationRv;
    public final RecyclerView rcvData;
    public final TabLayout tabSelector;
    public final ConstraintLayout viewPermission;
    public final ViewPager2 vpData;

    /**
     * Stores the given views without checks; bind is the path that guarantees none of them is
     * null. The parameter order must match the call at the end of bind. Several neighbours share a
     * type (seven FrameLayouts, two RecyclerViews, two LinearLayouts), so swapping two of them
     * would still compile.
     */
    public ActivityMainBinding(DrawerLayout rootView, FrameLayout btnOptionSetting, FrameLayout btnOptionSettingN, FrameLayout btnPremium, FrameLayout btnPremiumN, FrameLayout btnScan, FrameLayout btnSearch, FrameLayout btnToSetting, CountdownView countdownView, LayoutHeaderBinding headerLayout, AdContainerBinding layoutAd, LayoutFileManagerLabelBinding layoutFileManagerLabel, EmptyStateBinding layoutPermissionAllFiles, LayoutLoadingBinding loadingLayout, ContentLoadingProgressBar loadingView, SmartRefreshLayout layoutRefresh, LinearLayout lnGroupDiscount, AppCompatImageView navigationImg, LinearLayout navigationLayout, RecyclerView navigationRv, RecyclerView rcvData, TabLayout tabSelector, ConstraintLayout viewPermission, ViewPager2 vpData) {
        // The drawer goes to the parent constructor as both of its arguments. Java requires this
        // super call before this class's own fields are set.
        super(rootView, rootView);
        this.rootView = rootView;
        this.btnOptionSetting = btnOptionSetting;
        this.btnOptionSettingN = btnOptionSettingN;
        this.btnPremium = btnPremium;
        this.btnPremiumN = btnPremiumN;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.btnToSetting = btnToSetting;
        this.countdownView = countdownView;
        this.headerLayout = headerLayout;
        this.layoutAd = layoutAd;
        this.layoutFileManagerLabel = layoutFileManagerLabel;
        this.layoutPermissionAllFiles = layoutPermissionAllFiles;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.layoutRefresh = layoutRefresh;
        this.lnGroupDiscount = lnGroupDiscount;
        this.navigationImg = navigationImg;
        this.navigationLayout = navigationLayout;
        this.navigationRv = navigationRv;
        this.rcvData = rcvData;
        this.tabSelector = tabSelector;
        this.viewPermission = viewPermission;
        this.vpData = vpData;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the view is meant for a parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand afterwards, so bind
     * receives the inflated root rather than the parent. Passing parent still lets the inflater
     * build fitting layout params. When attachToParent is true, parent must be non-null, or
     * addView throws a NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a DrawerLayout, or the final cast throws ClassCastException. All lookups
     * sit in the labelled block missingId, and any null result breaks out past the constructor to
     * the throw below. For example, if btnScan is absent, the four FrameLayouts before it are
     * found, id is left at R.id.btnScan and the message names that id. Views after it are never
     * searched.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each search so that, after
        // a break, it names exactly the view that was missing.
        int id;
        missingId: {
            id = R.id.btnOptionSetting;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing has that id.
            FrameLayout btnOptionSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnOptionSetting == null) {
                break missingId;
            }
            id = R.id.btnOptionSettingN;
            FrameLayout btnOptionSettingN = ViewBindings.findChildViewById(rootView, id);
            if (btnOptionSettingN == null) {
                break missingId;
            }
            id = R.id.btnPremium;
            FrameLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }
            id = R.id.btnPremiumN;
            FrameLayout btnPremiumN = ViewBindings.findChildViewById(rootView, id);
            if (btnPremiumN == null) {
                break missingId;
            }
            id = R.id.btnScan;
            FrameLayout btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }
            id = R.id.btnSearch;
            FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btnToSetting;
            FrameLayout btnToSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnToSetting == null) {
                break missingId;
            }
            id = R.id.countdownView;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            // For an included layout, the found view is checked for null before it goes to its
            // binding's bind, so a missing include is reported under its own id.
            View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutView == null) {
                break missingId;
            }
            LayoutHeaderBinding headerLayout = LayoutHeaderBinding.bind(headerLayoutView);
            id = R.id.layoutAd;
            View layoutAdView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdView == null) {
                break missingId;
            }
            AdContainerBinding layoutAd = AdContainerBinding.bind(layoutAdView);
            id = R.id.layoutFileManagerLabel;
            View layoutFileManagerLabelView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFileManagerLabelView == null) {
                break missingId;
            }
            LayoutFileManagerLabelBinding layoutFileManagerLabel = LayoutFileManagerLabelBinding.bind(layoutFileManagerLabelView);
            id = R.id.layoutPermissionAllFiles;
            View layoutPermissionAllFilesView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermissionAllFilesView == null) {
                break missingId;
            }
            // Unlike the other includes, this one goes through EmptyStateBinding.bindLock.
            EmptyStateBinding layoutPermissionAllFiles = EmptyStateBinding.bindLock(layoutPermissionAllFilesView);
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);
            id = R.id.loadingView;
            ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.layoutRefresh;
            SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.lnGroupDiscount;
            LinearLayout lnGroupDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lnGroupDiscount == null) {
                break missingId;
            }
            id = R.id.navigationImg;
            AppCompatImageView navigationImg = ViewBindings.findChildViewById(rootView, id);
            if (navigationImg == null) {
                break missingId;
            }
            id = R.id.navigationLayout;
            LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }
            id = R.id.navigationRv;
            RecyclerView navigationRv = ViewBindings.findChildViewById(rootView, id);
            if (navigationRv == null) {
                break missingId;
            }
            id = R.id.rcvData;
            RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
            if (rcvData == null) {
                break missingId;
            }
            id = R.id.tabSelector;
            TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }
            id = R.id.viewPermission;
            ConstraintLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
            if (viewPermission == null) {
                break missingId;
            }
            id = R.id.vpData;
            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }
            // Reached only when all 23 lookups succeed, so every argument is non-null; the
            // argument order matches the constructor's parameters.
            return new ActivityMainBinding((DrawerLayout) rootView, btnOptionSetting, btnOptionSettingN, btnPremium, btnPremiumN, btnScan, btnSearch, btnToSetting, countdownView, headerLayout, layoutAd, layoutFileManagerLabel, layoutPermissionAllFiles, loadingLayout, loadingView, layoutRefresh, lnGroupDiscount, navigationImg, navigationLayout, navigationRv, rcvData, tabSelector, viewPermission, vpData);
        }
        // getResourceName turns the numeric id into its full name, in package:type/entry form, so
        // the message is readable. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces to callers of bind as this
        // NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
