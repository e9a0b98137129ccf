/*
 * Binds the main document screen: a drawer root, a shimmer ad banner's binding, a permission
 * panel, a loading include, a plain loading view and a discount row. Every field is filled
 * straight from the constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class MainDocumentBinding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * An included layout's binding rather than a View; its inner views are reached through it.
     */
    public final ShimmerLayoutBinding adBanner;
    public final ConstraintLayout layoutPermissionAllFiles;
    /**
     * Two loading fields: loadingLayout is an include's binding and loadingView is a plain View.
     * They are separate arguments, and nothing here links them.
     */
    public final LoadingBinding loadingLayout;
    public final View loadingView;
    public final LinearLayout lnGroupDiscount;
    /**
     * A second DrawerLayout argument besides rootView. The two hold the same object only if the
     * caller passes the same drawer for both.
     */
    public final DrawerLayout rootLayout;

    /**
     * rootView and rootLayout share a type, so any DrawerLayout fits either slot and a mix-up
     * compiles without error.
     */
    public MainDocumentBinding(DrawerLayout rootView, ShimmerLayoutBinding adBanner, ConstraintLayout layoutPermissionAllFiles, LoadingBinding loadingLayout, View loadingView, LinearLayout lnGroupDiscount, DrawerLayout rootLayout) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.layoutPermissionAllFiles = layoutPermissionAllFiles;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.lnGroupDiscount = lnGroupDiscount;
        this.rootLayout = rootLayout;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
