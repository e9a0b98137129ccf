package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Root [ConstraintLayout] with a [RecyclerView] and a [TextView]. */
public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView list;

    public final TextView text;

    /** The names that TestActivity reads: rcvData is list, start is text. */
    public final RecyclerView rcvData;

    public final TextView start;

    public RecyclerListBinding(ConstraintLayout root, RecyclerView list, TextView text) {
        this.root = root;
        this.list = list;
        this.text = text;
        this.rcvData = list;
        this.start = text;
    }

    /**
     * Returns the ConstraintLayout given as root; the RecyclerView and TextView are reached
     * through the public fields, not through this method.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
