/*
 * Holds a dialog's FrameLayout root, a FrameLayout named btnOk, a RoundedImageView, six TextViews
 * and a second FrameLayout named rootLayout. The constructor stores each unchanged, and getRoot
 * returns rootView rather than rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/dialog_information.xml (written by the resources helper). */
public final class DialogInformationBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * btnOk is a FrameLayout, not a Button, so clicks are handled on the container.
     */
    public final FrameLayout btnOk;
    public final RoundedImageView imgType;
    public final FrameLayout rootLayout;
    public final TextView tevCreated;
    public final TextView tevExtension;
    public final TextView tevModified;
    public final TextView tevName;
    public final TextView tevPath;
    public final TextView tevSize;

    /**
     * The six tev TextViews share one type and sit side by side in the parameter list, so an
     * out-of-order argument compiles but puts text in the wrong view.
     */
    public DialogInformationBinding(FrameLayout rootView, FrameLayout btnOk, RoundedImageView imgType, FrameLayout rootLayout, TextView tevCreated, TextView tevExtension, TextView tevModified, TextView tevName, TextView tevPath, TextView tevSize) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgType = imgType;
        this.rootLayout = rootLayout;
        this.tevCreated = tevCreated;
        this.tevExtension = tevExtension;
        this.tevModified = tevModified;
        this.tevName = tevName;
        this.tevPath = tevPath;
        this.tevSize = tevSize;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
