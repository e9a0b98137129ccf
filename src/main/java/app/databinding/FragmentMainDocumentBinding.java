package app.databinding;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/** The home screen's drawer, as ActionClickListener 24 reads it: databinding.ActivityMainBinding (MainDocumentActivity's binding, root = drawer) extends it. */
public class FragmentMainDocumentBinding implements ViewBinding {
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
