package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView loadingText;

    public SplashBinding(ConstraintLayout rootView, TextView loadingText) {
        this.rootView = rootView;
        this.loadingText = loadingText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
