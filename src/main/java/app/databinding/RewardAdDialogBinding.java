package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class RewardAdDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvWatchAd;

    public RewardAdDialogBinding(FrameLayout rootView, TextView tvWatchAd) {
        this.rootView = rootView;
        this.tvWatchAd = tvWatchAd;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
