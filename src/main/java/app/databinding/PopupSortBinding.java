/*
 * Exposes the views of a sort popup: five radio buttons, a sort text button and a cancel
 * FrameLayout, under a FrameLayout root returned by getRoot. Nothing here groups the radio buttons
 * or records which is checked; that state stays in the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/popup_sort_file.xml (written by the resources helper). */
public final class PopupSortBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout btnCancel;
    public final TextView btnSort;
    /**
     * Each radio button is its own field, and this binding exposes no RadioGroup. Whether two
     * buttons clear each other when one is checked therefore depends on how they are nested in the
     * layout, not on this class.
     */
    public final RadioButton radAsc;
    public final RadioButton radDesc;
    public final RadioButton radFavorite;
    public final RadioButton radName;
    public final RadioButton radTime;

    /**
     * Five RadioButton arguments run in a row, so their order at the call site is the only thing
     * tying each view to its field.
     */
    public PopupSortBinding(FrameLayout rootView, FrameLayout btnCancel, TextView btnSort, RadioButton radAsc, RadioButton radDesc, RadioButton radFavorite, RadioButton radName, RadioButton radTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSort = btnSort;
        this.radAsc = radAsc;
        this.radDesc = radDesc;
        this.radFavorite = radFavorite;
        this.radName = radName;
        this.radTime = radTime;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
