/*
 * Holds a ConstraintLayout root with a title TextView, an EditText, an ImageView, a CustomSpinner
 * and a nested SearchToolbarBinding called footerBinding. The references are stored as passed, and
 * getRoot() returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.reader.manipulation.customview.CustomSpinner;

import androidx.viewbinding.ViewBinding;

public final class SpinnerEditBinding implements ViewBinding {

    public final SearchToolbarBinding footerBinding;
    public final EditText editText;
    public final ImageView imageView;
    public final CustomSpinner spinner;
    public final TextView titleView;
    public final ConstraintLayout root;

    /**
     * Arguments are stored without null checks. Because every field is final, none can be replaced
     * after construction.
     */
    public SpinnerEditBinding(ConstraintLayout root, TextView titleView, EditText editText, ImageView imageView, CustomSpinner spinner, SearchToolbarBinding footerBinding) {
        this.root = root;
        this.titleView = titleView;
        this.editText = editText;
        this.imageView = imageView;
        this.spinner = spinner;
        this.footerBinding = footerBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
