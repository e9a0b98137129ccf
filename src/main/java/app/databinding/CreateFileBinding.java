/*
 * Holds a screen's root ConstraintLayout together with two nested bindings (a ShimmerLayoutBinding
 * in layoutAd and a SearchToolbarBinding in toolbar), a ViewPager2, two TextViews and two plain
 * Views. The constructor only stores them and does no lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding for layout/fragment_create.xml (written by the resources helper). */
public final class CreateFileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShimmerLayoutBinding layoutAd;
    public final SearchToolbarBinding toolbar;
    public final TextView tvNewFile;
    public final TextView tvTemplate;
    public final ViewPager2 viewPager;
    /**
     * vlNewFile and vlTemplate are typed as plain View, so only View methods such as setVisibility
     * or setBackground apply to them without a cast.
     */
    public final View vlNewFile;
    public final View vlTemplate;

    public CreateFileBinding(ConstraintLayout rootView, ShimmerLayoutBinding layoutAd, SearchToolbarBinding toolbar, TextView tvNewFile, TextView tvTemplate, ViewPager2 viewPager, View vlNewFile, View vlTemplate) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.toolbar = toolbar;
        this.tvNewFile = tvNewFile;
        this.tvTemplate = tvTemplate;
        this.viewPager = viewPager;
        this.vlNewFile = vlNewFile;
        this.vlTemplate = vlTemplate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
