/*
 * Keeps a RelativeLayout root, an image button and a second RelativeLayout, all set by the
 * constructor. getRoot returns the outer layout; the container field is a separate nested view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/** Root [RelativeLayout] with an [AppCompatImageButton] and a nested [RelativeLayout]. */
public final class RelativeButtonBinding implements ViewBinding {
    public final RelativeLayout root;

    public final AppCompatImageButton button;

    public final RelativeLayout container;

    public RelativeButtonBinding(RelativeLayout root, AppCompatImageButton button, RelativeLayout container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
