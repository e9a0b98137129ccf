package app.databinding;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class FragmentMainDocumentBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawer;

    public FragmentMainDocumentBinding(DrawerLayout rootView, DrawerLayout drawer) {
        this.rootView = rootView;
        this.drawer = drawer;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
