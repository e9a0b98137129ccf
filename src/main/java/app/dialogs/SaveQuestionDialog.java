/*
 * Bottom-sheet dialog that inflates the save-question layout, checks that all its required views
 * exist, and routes its ok, cancel and discard buttons to DialogButtonClickListener. onAttach
 * takes the host context as the SaveQuestionListener; a host that does not implement that
 * interface leaves listener null. initView and setupListeners do nothing, and all wiring happens
 * in setupObservers.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.SaveQuestionBinding;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

public final class SaveQuestionDialog extends BaseBottomSheet<SaveQuestionBinding> {
    public static final int TAG_CODE;
    public SaveQuestionListener listener;

    static {
        TAG_CODE = 0;
    }

    public SaveQuestionDialog() {
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_save_question, null, false);
        // Each lookup first stores its ID in `id`, so a null result leaves `id` at the first
        // missing view, and the exception names it. For example, a layout without tvDiscard passes
        // every check up to tvCancel and then fails with tvDiscard's resource name. Only the root
        // and the three buttons go into the binding; the guidelines, image and labels are checked
        // but not kept.
        int id = R.id.guideline1;
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
            id = R.id.guideline7;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline7) != null) {
                id = R.id.ivUnSave;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivUnSave) != null) {
                    id = R.id.layout_dialog;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog) != null) {
                        id = R.id.tv1;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                            id = R.id.tvCancel;
                            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (cancelView != null) {
                                id = R.id.tvDiscard;
                                TextView discardView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscard);
                                if (discardView != null) {
                                    id = R.id.tvOk;
                                    TextView okView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                    if (okView != null) {
                                        id = R.id.tv_title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                            return new SaveQuestionBinding((FrameLayout) view, cancelView, discardView, okView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that is not a SaveQuestionListener makes the cast throw. The catch leaves
        // listener null instead of failing the attach.
        try {
            listener = (SaveQuestionListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public final void setupObservers() {
        // The code passed to each DialogButtonClickListener is what tells it which button was
        // pressed: 0 for ok, 1 for cancel and 2 for discard.
        getBinding().okButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        getBinding().discardButton.setOnClickListener(new DialogButtonClickListener(this, 2));
    }
}
