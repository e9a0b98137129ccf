/*
 * Inflates dialog_reward_ads and binds its four child views, or binds views that are already
 * inflated. The one-argument inflate forwards with no parent; the three-argument form inflates
 * detached, adds the root to parent only when asked, and passes it to bind. bind fetches btnBuy,
 * btnClose, tvInputTime and tvWatch in that order and throws, naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/dialog_reward_ads.xml (written by the resources helper). */
public final class DialogRewardAdsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnBuy;
    public final FrameLayout btnClose;
    public final TextView tvInputTime;
    public final TextView tvWatch;

    public DialogRewardAdsBinding(FrameLayout rootView, TextView btnBuy, FrameLayout btnClose, TextView tvInputTime, TextView tvWatch) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.tvInputTime = tvInputTime;
        this.tvWatch = tvWatch;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogRewardAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRewardAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout's own root. The
        // optional addView below attaches it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reward_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRewardAdsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnBuy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            // The id is btn_close while the field is btnClose; the view under this id must be a
            // FrameLayout.
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tvInputTime;
            TextView tvInputTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTime == null) {
                break missingId;
            }
            id = R.id.tvWatch;
            TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }
            // All four lookups succeeded; rootView must itself be a FrameLayout or this cast
            // throws ClassCastException.
            return new DialogRewardAdsBinding((FrameLayout) rootView, btnBuy, btnClose, tvInputTime, tvWatch);
        }
        // Reached only through a break. id still holds the failed lookup, e.g. R.id.tvInputTime if
        // btnBuy and btn_close were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
