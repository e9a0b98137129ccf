/*
 * Holds the scanned PDFs screen's views: a pager with a tab row, plus nested bindings for the
 * toolbar and the ad area. Nothing here links tabLayout to pager; the constructor only stores the
 * references, and getRoot returns the ConstraintLayout passed as rootView.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout/activity_scanned_pdfs.xml (written by the resources helper). */
public final class ActivityScannedPdfsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShimmerLayoutBinding layoutAd;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final SearchToolbarBinding toolbar;

    public ActivityScannedPdfsBinding(ConstraintLayout rootView, ShimmerLayoutBinding layoutAd, ViewPager2 pager, TabLayout tabLayout, SearchToolbarBinding toolbar) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
