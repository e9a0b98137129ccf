/*
 * Binds the scanned-search screen's views: the back and clear frames, the search field, its header
 * and the results list. inflate builds R.layout.activity_search_scanned and passes the root to
 * bind. bind finds the five views by id in order and either returns the binding or throws, naming
 * the first missing id. ActivitySearchScannedPdfBinding inflates this same layout with the same
 * lookups, so both bindings hold the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/activity_search_scanned.xml (written by the resources helper). */
public final class ActivitySearchScannedImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnClear;
    public final EditText edtSearch;
    public final ConstraintLayout layoutHeader;
    public final RecyclerView rvPdfs;

    public ActivitySearchScannedImageBinding(ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnClear, EditText edtSearch, ConstraintLayout layoutHeader, RecyclerView rvPdfs) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.edtSearch = edtSearch;
        this.layoutHeader = layoutHeader;
        this.rvPdfs = rvPdfs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchScannedImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only when asked, so the binding
     * always wraps the inflated root. parent must be non-null when attachToParent is true.
     */
    public static ActivitySearchScannedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_scanned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, as the final cast requires. id is set before each
     * search, so when a lookup returns null, the break leaves id naming that view. For example,
     * with no edtSearch, btnBack and btnClear are found, the break happens with id =
     * R.id.edtSearch and the exception names it.
     */
    public static ActivitySearchScannedImageBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids are spelled as in the layout (btn_back, rv_pdfs). Renaming one there means
            // changing its R.id reference here too.
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnClear;
            FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.rv_pdfs;
            RecyclerView rvPdfs = ViewBindings.findChildViewById(rootView, id);
            if (rvPdfs == null) {
                break missingId;
            }
            return new ActivitySearchScannedImageBinding((ConstraintLayout) rootView, btnBack, btnClear, edtSearch, layoutHeader, rvPdfs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
