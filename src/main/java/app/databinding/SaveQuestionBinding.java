/*
 * Groups the three text buttons of a save prompt (cancel, discard and OK) with their FrameLayout
 * root. It stores references only and adds no behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_dialog_save_question.xml (written by the resources helper). */
public final class SaveQuestionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView cancelButton;
    public final TextView discardButton;
    public final TextView okButton;

    /**
     * Stores arguments in order as given; all three buttons are TextViews, so a call site must
     * keep the order cancel, discard, ok, because a swap would still compile.
     */
    public SaveQuestionBinding(FrameLayout rootView, TextView cancelButton, TextView discardButton, TextView okButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.okButton = okButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
