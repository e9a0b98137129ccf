/*
 * Bottom sheet that shows a conversion-failure message passed as the "bundle_mess" argument, with
 * one clickable view wired in setupObservers. Whether it can be cancelled depends on the
 * "finish_when_close" argument: when that is true, isCancelable reports false and initView stores
 * that on the dialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FrameTwoTextBinding;
import app.support.AppCallbacks;
import app.ui2.BaseBottomSheet;
import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBindings;
import app.handlers.ActionClickListener;

public final class ConvertFailDialogFragment extends BaseBottomSheet<FrameTwoTextBinding> {
    public static final int defaultInt = 0;

    /**
     * Empty until initView runs, and stays empty when there are no arguments or the key is absent.
     */
    public String message = "";

    static {
        new AppCallbacks(null);
    }

    @Override
    public final FrameTwoTextBinding createBinding() {
        // btnClose and tvTitle are kept for the binding, while cslFail, ivFail and tvTitle1 only
        // have to exist. id tracks the view being checked, so the exception names the first
        // missing one.
        View view = getLayoutInflater().inflate(R.layout.fragment_fail_convert, null, false);
        int id = R.id.btnClose;
        TextView btnClose = (TextView) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            id = R.id.cslFail;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail) != null) {
                id = R.id.ivFail;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivFail) != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        id = R.id.tvTitle1;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle1) != null) {
                            return new FrameTwoTextBinding((FrameLayout) view, btnClose, tvTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isCancelable() {
        // Returns true when there are no arguments or the flag is missing or false; arguments with
        // finish_when_close set to true give false.
        return !(getArguments() != null && getArguments().getBoolean("finish_when_close", false));
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        getBinding().titleView.setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        message = getArguments() != null ? getArguments().getString("bundle_mess", "") : "";
        // The dialog reads the stored flag, not the getter, so the getter's value is stored.
        setCancelable(isCancelable());
        getBinding().subtitleView.setText(message);
    }

}
