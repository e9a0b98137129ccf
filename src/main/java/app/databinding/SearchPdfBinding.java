package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class SearchPdfBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText searchField;

    public SearchPdfBinding(ConstraintLayout rootView, EditText searchField) {
        this.rootView = rootView;
        this.searchField = searchField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
