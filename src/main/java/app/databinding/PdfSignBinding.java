/*
 * Bundles the views of a PDF signing screen behind one object: an extended floating action button,
 * a RelativeLayout, a FrameLayout container, a PDSViewPager and a nested SearchToolbarBinding. The
 * root RelativeLayout is private and reached through getRoot. The toolbar's own child views are
 * reached through that nested binding's fields, not through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.Document.PDSViewPager;

/** View binding for layout/activity_signature_view_pdf.xml (written by the resources helper). */
public final class PdfSignBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ExtendedFloatingActionButton btnAddSign;
    public final RelativeLayout docviewer;
    public final FrameLayout frameContainer;
    /**
     * Held as a child binding rather than a View, so the toolbar view itself is reached one step
     * further in, through toolbar.getRoot().
     */
    public final SearchToolbarBinding toolbar;
    public final PDSViewPager viewpager;

    /**
     * Stores each argument as given; docviewer and rootView share the RelativeLayout type, so
     * swapping them at a call site compiles but misassigns both.
     */
    public PdfSignBinding(RelativeLayout rootView, ExtendedFloatingActionButton btnAddSign, RelativeLayout docviewer, FrameLayout frameContainer, SearchToolbarBinding toolbar, PDSViewPager viewpager) {
        this.rootView = rootView;
        this.btnAddSign = btnAddSign;
        this.docviewer = docviewer;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
