/*
 * Holds one screen's root ConstraintLayout and ten child references passed to the constructor,
 * among them a RecyclerView, a nested EmptyStateBinding, and buttons typed as FrameLayout,
 * AppCompatTextView and TextView. Nothing is looked up or inflated here, and getRoot returns the
 * stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_convert_folder.xml (written by the resources helper). */
public final class ConvertFolderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final AppCompatTextView btnDelete;
    public final TextView btnSelect;
    public final AppCompatTextView btnShare;
    public final AppCompatImageView ivback;
    public final LinearLayout layoutTitle;
    public final LinearLayoutCompat lnGroupOption;
    /**
     * A binding for an included layout, not a View; its views are reached through its own fields
     * and getRoot.
     */
    public final EmptyStateBinding noFile;
    public final RecyclerView rcv;
    public final TextView tvTitleScreen;

    /**
     * Fields are assigned as given with no checks. Argument order matters because some
     * neighbouring parameters share a type: btnDelete and btnShare are both AppCompatTextView, so
     * swapping them would still compile.
     */
    public ConvertFolderBinding(ConstraintLayout rootView, FrameLayout btnBack, AppCompatTextView btnDelete, TextView btnSelect, AppCompatTextView btnShare, AppCompatImageView ivback, LinearLayout layoutTitle, LinearLayoutCompat lnGroupOption, EmptyStateBinding noFile, RecyclerView rcv, TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.btnShare = btnShare;
        this.ivback = ivback;
        this.layoutTitle = layoutTitle;
        this.lnGroupOption = lnGroupOption;
        this.noFile = noFile;
        this.rcv = rcv;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
