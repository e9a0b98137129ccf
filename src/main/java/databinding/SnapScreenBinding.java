/*
 * Holds the views of the screen-capture editing screen: a crop image view, crop and reset buttons,
 * three option groups, two size seek bars, a tab selector, an ad placeholder and a toolbar. The ad
 * placeholder and the toolbar are LayoutAdBinding and ToolbarBinding objects from this package,
 * each of which can be built by its own bind method. This screen binding itself is filled only
 * through its constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageViewS;

/** View binding for layout/activity_snap_screen.xml (written by the resources helper). */
public final class SnapScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnColor;
    public final TextView btnCrop;
    public final TextView btnReset;
    public final CropImageViewS cropImageView;
    /**
     * A nested LayoutAdBinding; its shimmerLayout field gives the placeholder view.
     */
    public final LayoutAdBinding layoutAd;
    public final LinearLayout lnGroupCrop;
    public final LinearLayout lnGroupErase;
    public final LinearLayout lnGroupSelect;
    public final SeekBar sbSizeDraw;
    /**
     * A separate seek bar from sbSizeDraw. Both share the SeekBar type, so they must be passed in
     * the right order.
     */
    public final SeekBar sbSizeDrawErase;
    public final TabLayout tabSelector;
    /**
     * ToolbarBinding exposes only its root, so toolbar child views must be found from
     * toolbar.getRoot().
     */
    public final ToolbarBinding toolbar;

    public SnapScreenBinding(ConstraintLayout rootView, AppCompatImageView btnColor, TextView btnCrop, TextView btnReset, CropImageViewS cropImageView, LayoutAdBinding layoutAd, LinearLayout lnGroupCrop, LinearLayout lnGroupErase, LinearLayout lnGroupSelect, SeekBar sbSizeDraw, SeekBar sbSizeDrawErase, TabLayout tabSelector, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnCrop = btnCrop;
        this.btnReset = btnReset;
        this.cropImageView = cropImageView;
        this.layoutAd = layoutAd;
        this.lnGroupCrop = lnGroupCrop;
        this.lnGroupErase = lnGroupErase;
        this.lnGroupSelect = lnGroupSelect;
        this.sbSizeDraw = sbSizeDraw;
        this.sbSizeDrawErase = sbSizeDrawErase;
        this.tabSelector = tabSelector;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
