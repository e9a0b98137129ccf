package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class FragmentFileListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnTop;
    public final RecyclerView recyclerView;

    public FragmentFileListBinding(ConstraintLayout rootView, AppCompatImageView btnTop, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnTop = btnTop;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
