/*
 * Holds direct references to the views of the multi-image screen, so callers reach them as fields
 * instead of looking them up by id. PageNumberHandler.createBinding checks every view and fills
 * this binding; the class itself looks nothing up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_multi_image.xml (written by the resources helper). */
public final class FragmentMultiImageBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. It is private and reached only through getRoot, which
     * the ViewBinding contract requires.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final LinearLayout layoutTitle;
    public final RecyclerView rcvFeature;
    /**
     * PageNumberHandler uses this view as the delete button, despite its id.
     */
    public final TextView tvSave;
    public final TextView tvSelectAll;
    public final TextView tvShare;
    public final TextView tvTitleScreen;

    /**
     * Stores the views exactly as given. Callers must pass non-null views, as createBinding does.
     */
    public FragmentMultiImageBinding(ConstraintLayout rootView, FrameLayout btnBack, LinearLayout layoutTitle, RecyclerView rcvFeature, TextView tvSave, TextView tvSelectAll, TextView tvShare, TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutTitle = layoutTitle;
        this.rcvFeature = rcvFeature;
        this.tvSave = tvSave;
        this.tvSelectAll = tvSelectAll;
        this.tvShare = tvShare;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
