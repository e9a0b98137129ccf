package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import h3.a_2;

/**
 * A LinearLayout root holding a second LinearLayout. b() returns the outer one.
 */
public final class LinearPairBinding implements a_2 {
    public final LinearLayout secondPane;
    public final LinearLayout root;

    public LinearPairBinding(LinearLayout root, LinearLayout secondPane) {
        this.root = root;
        this.secondPane = secondPane;
    }

    @Override
    public View b() {
        return this.root;
    }

}
