/*
 * Holds a ConstraintLayout root and two TextViews set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Root [ConstraintLayout] with two [TextView]s. */
public final class TitleTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Arguments come as title, subtitle, then root, with the root last, unlike the other
     * constructors in this package that take the root first.
     */
    public TitleTextBinding(TextView title, TextView subtitle, ConstraintLayout root) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
