/*
 * Bottom-sheet confirmation for discarding. The Discard button tells the host through its ScanHost
 * listener and closes, while Cancel only closes. createBinding inflates the layout and checks each
 * required child before building the binding. onAttach takes the listener from the attaching
 * context.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.databinding.DiscardDialogBinding;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

import com.documentreader.documentviewer.office.R;

public final class DiscardDialogFragment extends BaseBottomSheet<DiscardDialogBinding> {
    public static final int initialState;
    /**
     * Stays null when the attaching context is not a ScanHost, because the failed cast in onAttach
     * is caught and ignored.
     */
    public ScanHost listener;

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
        // Both button handlers are registered here rather than in setupListeners, which is empty.
        getBinding().btnDiscard.setOnClickListener(v -> {
            listener.onDiscardConfirmed();
            dismiss();
        });
        getBinding().btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public final DiscardDialogBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_discard, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.btnCancel;
        // Children are checked in the order btnCancel, btnDiscard, cslGr, tvContent, tvTitle, and
        // missingId always holds the one about to be checked. For example, if btnDiscard is
        // absent, the loop stops with missingId equal to R.id.btnDiscard.
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnDiscard;
            TextView btnDiscard = (TextView) ViewBindings.findChildViewById(view, R.id.btnDiscard);
            if (btnDiscard != null) {
                missingId = R.id.cslGr;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGr) != null) {
                    // The inflated root is cast to FrameLayout only after the earlier checks pass,
                    // and it fills two binding slots.
                    FrameLayout root = (FrameLayout) view;
                    missingId = R.id.tvContent;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvContent) != null) {
                        missingId = R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            return new DiscardDialogBinding(root, btnCancel, btnDiscard, root);
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name so the exception names the view that is
        // absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A ClassCastException here is swallowed by the catch, leaving listener unchanged.
            listener = (ScanHost) context;
        } catch (Exception e) {
        }
    }
}
