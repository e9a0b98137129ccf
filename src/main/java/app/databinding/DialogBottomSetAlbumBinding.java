/*
 * Holds one dialog layout's root ConstraintLayout, an AppCompatTextView, a nested
 * ConstraintLayout, a FrameLayout, a RecyclerView and two plain Views. The constructor stores them
 * unchanged and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_bottom_set_album.xml (written by the resources helper). */
public final class DialogBottomSetAlbumBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView btnAlbum;
    /**
     * btnManager is a ConstraintLayout rather than a button widget, so click listeners are set on
     * the layout itself.
     */
    public final ConstraintLayout btnManager;
    public final FrameLayout frInfo;
    public final RecyclerView rcvFeature;
    /**
     * underline and view are both typed View, so the constructor cannot catch them being passed in
     * swapped order.
     */
    public final View underline;
    public final View view;

    public DialogBottomSetAlbumBinding(ConstraintLayout rootView, AppCompatTextView btnAlbum, ConstraintLayout btnManager, FrameLayout frInfo, RecyclerView rcvFeature, View underline, View view) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnManager = btnManager;
        this.frInfo = frInfo;
        this.rcvFeature = rcvFeature;
        this.underline = underline;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
