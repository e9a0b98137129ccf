/*
 * Holds the views of one option row: an ImageViewTheme icon, two more ImageViews, a SwitchCompat
 * and a content text, under a ConstraintLayout root returned by getRoot. The switch's checked
 * state lives in the SwitchCompat itself, not in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewTheme;

/** View binding for layout/item_option.xml (written by the resources helper). */
public final class SettingItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as the app's ImageViewTheme, unlike icon1 and icon2, which are plain ImageView, so
     * methods of that type can be called only through this field.
     */
    public final ImageViewTheme icon;
    public final ImageView icon1;
    public final ImageView icon2;
    public final SwitchCompat switchView;
    public final TextView content;

    /**
     * Stores arguments as given; icon1 and icon2 share the ImageView type, so swapping them
     * compiles but exchanges the two fields.
     */
    public SettingItemBinding(ConstraintLayout rootView, ImageViewTheme icon, ImageView icon1, ImageView icon2, SwitchCompat switchView, TextView content) {
        this.rootView = rootView;
        this.icon = icon;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.switchView = switchView;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
