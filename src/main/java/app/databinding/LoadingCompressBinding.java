/*
 * Binds a compress progress panel: a percent text, two pairs of name and size texts, a cancel
 * text, a view-file button and a plain view, under a FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zalvifen.fileviewer.reader.manipulation.customview.shadow.ShadowLayout;

/** View binding for layout/fragment_loading_compress.xml (written by the resources helper). */
public final class LoadingCompressBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A ShadowLayout custom view rather than a Button; any View can take a click listener, so taps
     * are handled on the layout itself.
     */
    public final ShadowLayout btnViewFile;
    public final TextView name1;
    public final TextView name2;
    public final TextView size1;
    public final TextView size2;
    public final TextView tvCancel;
    public final TextView tvPercentCompress;
    /**
     * Typed as a plain View, so only View methods apply to it.
     */
    public final View view2;

    /**
     * Six TextView parameters come in a row. Any mix-up among name1, name2, size1, size2, tvCancel
     * and tvPercentCompress compiles and puts text on the wrong widget.
     */
    public LoadingCompressBinding(FrameLayout rootView, ShadowLayout btnViewFile, TextView name1, TextView name2, TextView size1, TextView size2, TextView tvCancel, TextView tvPercentCompress, View view2) {
        this.rootView = rootView;
        this.btnViewFile = btnViewFile;
        this.name1 = name1;
        this.name2 = name2;
        this.size1 = size1;
        this.size2 = size2;
        this.tvCancel = tvCancel;
        this.tvPercentCompress = tvPercentCompress;
        this.view2 = view2;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
