/*
 * Keeps a root, a scroll-to-top button and a RecyclerView in final fields. The class is not final,
 * so a subclass can pass its own views up through the constructor, and code typed to this class
 * reads them under these three names.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The scanned-images list's top button and list, as ActionClickListener 14 reads them: ImageDetailBinding (ImageDetailActivity's binding) extends it. */
public class FragmentImageDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnTop;
    public final RecyclerView recyclerView;

    /**
     * Code holding a subclass object through this type sees only these three views, whatever extra
     * fields the subclass declares.
     */
    public FragmentImageDetailBinding(ConstraintLayout rootView, AppCompatImageView btnTop, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnTop = btnTop;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
