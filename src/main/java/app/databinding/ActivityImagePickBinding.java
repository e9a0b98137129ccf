/*
 * Holds references to the image picker screen's views and is filled only through its constructor.
 * getRoot returns the ConstraintLayout passed first. There is no inflate or bind method, so the
 * code that builds it must supply each view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class ActivityImagePickBinding implements ViewBinding {
    /**
     * Private and read through getRoot, as ViewBinding requires; every other view is a public
     * final field.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView btnImport;
    public final TextView btnSelectAll;
    /**
     * A nested binding for the included empty-state layout, not a single view.
     */
    public final EmptyStateBinding layoutEmpty;
    public final RelativeLayout lnGroupBot;
    public final LinearLayout loading;
    public final RecyclerView rcvFeature;
    public final RecyclerView rcvListSelected;
    public final TextView tvFolderName;
    public final TextView tvName;
    public final View viewLine;

    /**
     * Arguments are assigned in the order given, so views of the same type swapped at a call site,
     * such as the two RecyclerViews or the TextViews, would still compile but land in the wrong
     * fields.
     */
    public ActivityImagePickBinding(ConstraintLayout rootView, AppCompatTextView btnImport, TextView btnSelectAll, EmptyStateBinding layoutEmpty, RelativeLayout lnGroupBot, LinearLayout loading, RecyclerView rcvFeature, RecyclerView rcvListSelected, TextView tvFolderName, TextView tvName, View viewLine) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.btnSelectAll = btnSelectAll;
        this.layoutEmpty = layoutEmpty;
        this.lnGroupBot = lnGroupBot;
        this.loading = loading;
        this.rcvFeature = rcvFeature;
        this.rcvListSelected = rcvListSelected;
        this.tvFolderName = tvFolderName;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
