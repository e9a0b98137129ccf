/*
 * Binds a dialog with a cancel button, a plain View named line1 and two text views, all inside a
 * FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_hidden_vault.xml (written by the resources helper). */
public final class HiddenVaultBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    /**
     * Typed as a plain View, so only View methods such as visibility changes apply without a cast.
     */
    public final View line1;
    public final TextView tvBlock;
    public final TextView tvContent3;

    /**
     * btnCancel, tvBlock and tvContent3 are all TextViews, so any order mix-up among them compiles
     * without error.
     */
    public HiddenVaultBinding(FrameLayout rootView, TextView btnCancel, View line1, TextView tvBlock, TextView tvContent3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.line1 = line1;
        this.tvBlock = tvBlock;
        this.tvContent3 = tvContent3;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
