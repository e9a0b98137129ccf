package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root holding a second LinearLayout. getRoot() returns the outer one.
 */
public final class LinearPairBinding implements ViewBinding {
    public final LinearLayout secondPane;
    public final LinearLayout root;

    public LinearPairBinding(LinearLayout root, LinearLayout secondPane) {
        this.root = root;
        this.secondPane = secondPane;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
