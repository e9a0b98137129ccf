/*
 * A tutorial sheet. createBinding inflates dialog_tutorial_new_tool and checks its required
 * children, throwing with the name of the first missing id, and tvOk is the only view kept besides
 * the root. setupObservers attaches the single click action to tvOk, while initView and
 * setupListeners do nothing.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.databinding.DualFrameBinding;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import views.ViewUtils;
import app.nativead.DispatchLambda;

public final class TutorialDialog extends HiltInjectedSheet<DualFrameBinding> {
    public static final int $stable;
    /** The dialog's companion default (read by its click handler, DispatchLambda 6). */
    public static final int defaultValue = 0;

    static {
        $stable = 0;
    }

    /**
     * missingId is updated before every lookup so a failed check reports the right view; the root
     * is cast to FrameLayout before tev_name is checked.
     */
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_tutorial_new_tool, null, false);
        int missingId = R.id.cslItem;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslItem) != null) {
            missingId = R.id.ivIcon;
            if ((RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivIcon) != null) {
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.tev_name;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_name) != null) {
                    missingId = R.id.tv1;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                        missingId = R.id.tv2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                            missingId = R.id.tvNumber;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNumber) != null) {
                                missingId = R.id.tvOk;
                                TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                if (tvOk != null) {
                                    // The same root FrameLayout is passed as the first two
                                    // arguments, with tvOk last.
                                    return new DualFrameBinding(root, root, tvOk);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        TextView tvOk = ((DualFrameBinding)this.getBinding()).tvOk;
        CommonUtilsKt.checkNotNullWithName(tvOk, "tvOk");
        // DispatchLambda is given this sheet and the value 6; the sheet has no other click
        // handling.
        ViewUtils.setOnClickAction(tvOk, new DispatchLambda(this, 6));
    }

    /**
     * Nothing is set up here, so the sheet shows the layout as inflated.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
    }

    @Override
    public final void setupListeners() {
    }

}
