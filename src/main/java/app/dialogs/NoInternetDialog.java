/*
 * Shows a bottom sheet built from the no-connect-internet layout, with one OK button wired to the
 * shared ActionClickListener under code 9. createBinding checks that the OK button, the image and
 * the title views exist before it builds the binding. initView adds nothing to the base setup.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.BaseBottomSheet;
import app.databinding.DialogNoConnectInternetBinding;
import app.handlers.ActionClickListener;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

public final class NoInternetDialog extends BaseBottomSheet<DialogNoConnectInternetBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        getBinding().btnOk.setOnClickListener(new ActionClickListener(this, 9));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_no_connect_internet, null, false);
        // missingId tracks the view being looked up, so the exception names the first of btn_ok,
        // img_thanks or tev_title that is absent. Only the root and the OK button go into the
        // binding.
        int missingId = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.img_thanks;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks) != null) {
                missingId = R.id.tev_title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                    return new DialogNoConnectInternetBinding((FrameLayout) view, btnOk);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
    }
}
