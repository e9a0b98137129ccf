/*
 * Gives typed field access to the views of the image-picking screen, including a nested binding
 * for its empty-state block. There is no bind method, so whatever builds it must find each view
 * and pass it to the constructor. The object then only hands those references back.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.databinding.EmptyStateBinding;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;

/** View binding for layout/fragment_tool_pick_image.xml (written by the resources helper). */
public final class ImagePickBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView btnAlbum;
    public final FrameLayout btnExit;
    public final AppCompatTextView btnImport;
    public final TextView btnSelectAll;
    public final FrameLayout frContainer;
    public final ImageViewRtl ivClose;
    public final RelativeLayout lnGroupBot;
    public final LinearLayout loading;
    /**
     * A nested binding rather than a view: reach the empty-state views through its own fields and
     * its top view through its getRoot.
     */
    public final EmptyStateBinding noFile;
    public final RecyclerView rcvFeature;
    /**
     * A second list, separate from rcvFeature. Neither RecyclerView gets an adapter or layout
     * manager here.
     */
    public final RecyclerView rcvListSelected;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View viewLine;

    /**
     * Assigns all thirteen references unchanged, in parameter order. Swapping two arguments of the
     * same type, such as the two RecyclerViews or the two AppCompatTextViews, still compiles but
     * wires the wrong views.
     */
    public ImagePickBinding(ConstraintLayout rootView, AppCompatTextView btnAlbum, FrameLayout btnExit, AppCompatTextView btnImport, TextView btnSelectAll, FrameLayout frContainer, ImageViewRtl ivClose, RelativeLayout lnGroupBot, LinearLayout loading, EmptyStateBinding noFile, RecyclerView rcvFeature, RecyclerView rcvListSelected, View viewLine) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnExit = btnExit;
        this.btnImport = btnImport;
        this.btnSelectAll = btnSelectAll;
        this.frContainer = frContainer;
        this.ivClose = ivClose;
        this.lnGroupBot = lnGroupBot;
        this.loading = loading;
        this.noFile = noFile;
        this.rcvFeature = rcvFeature;
        this.rcvListSelected = rcvListSelected;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
