/*
 * Holds the settings screen's views: a buy button and a price text in a premium group, the
 * settings list, the version text, and nested bindings for the toolbar and the ad area. The
 * constructor only stores the references it is given, and getRoot returns the ConstraintLayout
 * passed as rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;

/** View binding for layout/activity_ro_setting.xml (written by the resources helper). */
public final class ActivityRoSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnBuy;
    /**
     * Although named like a layout, layoutAd is a ShimmerLayoutBinding, a binding of an included
     * layout, not a single view.
     */
    public final ShimmerLayoutBinding layoutAd;
    public final LinearLayoutCompat lnGroupPremium;
    public final TextView price;
    public final RecyclerView rcvData;
    public final SearchToolbarBinding toolbar;
    public final TextView tvVersion;

    public ActivityRoSettingBinding(ConstraintLayout rootView, TextView btnBuy, ShimmerLayoutBinding layoutAd, LinearLayoutCompat lnGroupPremium, TextView price, RecyclerView rcvData, SearchToolbarBinding toolbar, TextView tvVersion) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.layoutAd = layoutAd;
        this.lnGroupPremium = lnGroupPremium;
        this.price = price;
        this.rcvData = rcvData;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
