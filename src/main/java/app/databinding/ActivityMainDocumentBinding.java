package app.databinding;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class ActivityMainDocumentBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public ActivityMainDocumentBinding(DrawerLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
