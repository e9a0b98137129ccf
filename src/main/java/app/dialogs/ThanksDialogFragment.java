/*
 * Bottom sheet showing a thank-you layout that dismisses itself when the binding's textView is
 * clicked. createBinding checks btn_ok, img_thanks, tev_description and tev_title in that order
 * before building the binding.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import app.databinding.FrameTextFrameBinding;
import app.ui2.BaseBottomSheet;

import com.documentreader.documentviewer.office.R;

public final class ThanksDialogFragment extends BaseBottomSheet<FrameTextFrameBinding> {

    public static final int initialState;

    static {
        initialState = 0;
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        // The only listener here; initView and setupListeners add nothing.
        getBinding().textView.setOnClickListener(v -> dismiss());
    }

    @Override
    public final FrameTextFrameBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_thanks, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.btn_ok;
        // missingId is updated before each lookup, so the exception names the first view that is
        // missing; for example, an absent img_thanks gives R.id.img_thanks.
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.img_thanks;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks) != null) {
                // The root is cast to FrameLayout only after btn_ok and img_thanks are found.
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.tev_description;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_description) != null) {
                    missingId = R.id.tev_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                        // The root is passed for two binding slots, with btnOk between them.
                        return new FrameTextFrameBinding(root, btnOk, root);
                    }
                }
            }
        }
        // Converts the missing id into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
