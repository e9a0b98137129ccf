/*
 * Holds the views of one file row so code can set the name, time, thumbnail and button states
 * through fields. It has no bind method and is built by passing each found view to the
 * constructor. getRoot returns the row's top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_file_detail.xml (written by the resources helper). */
public final class ItemFileDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnFavorite;
    public final FrameLayout btnMore;
    public final FrameLayout btnSelect;
    /**
     * A rounded image view from an outside library, not a plain ImageView, so its extra setters
     * are available without a cast.
     */
    public final RoundedImageView imgDoc;
    public final AppCompatImageView imgFavorite;
    public final ImageView ivMore;
    /**
     * A ConstraintLayout nested inside the root, not the same view that getRoot returns.
     */
    public final ConstraintLayout layoutDetail;
    public final FrameLayout layoutSelected;
    public final TextView tevName;
    public final TextView tevTime;
    public final TextView tvHeader;
    public final View view;

    /**
     * Takes twelve views plus the root as given. The four FrameLayouts (btnFavorite, btnMore,
     * btnSelect and layoutSelected) share a type, so a wrong argument order compiles but mixes up
     * those views.
     */
    public ItemFileDetailBinding(ConstraintLayout rootView, FrameLayout btnFavorite, FrameLayout btnMore, FrameLayout btnSelect, RoundedImageView imgDoc, AppCompatImageView imgFavorite, ImageView ivMore, ConstraintLayout layoutDetail, FrameLayout layoutSelected, TextView tevName, TextView tevTime, TextView tvHeader, View view) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnMore = btnMore;
        this.btnSelect = btnSelect;
        this.imgDoc = imgDoc;
        this.imgFavorite = imgFavorite;
        this.ivMore = ivMore;
        this.layoutDetail = layoutDetail;
        this.layoutSelected = layoutSelected;
        this.tevName = tevName;
        this.tevTime = tevTime;
        this.tvHeader = tvHeader;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
