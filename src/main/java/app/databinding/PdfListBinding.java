/*
 * Holds direct references to the views of a PDF list screen so callers reach them without lookups.
 * The root is private and handed out only through getRoot, while the scan button, empty state,
 * progress bar and list are public final fields fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_pdfs.xml (written by the resources helper). */
public final class PdfListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView scanButton;
    public final ConstraintLayout emptyView;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    /**
     * Stores each argument unchanged with no null check, so a null view only fails later, at the
     * point a caller uses that field.
     */
    public PdfListBinding(ConstraintLayout rootView, TextView scanButton, ConstraintLayout emptyView, ProgressBar loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
