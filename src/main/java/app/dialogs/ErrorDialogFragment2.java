/*
 * Bottom sheet that shows an error text with an OK button and reports its dismissal to the host.
 * newInstance stores the text under "error_content". initView shows that text, falls back to the
 * file_not_save string and picks background and text colors from the current night mode. onAttach
 * keeps the host as a DismissListener when it implements one, and onDismiss calls it after the
 * base dismissal runs.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import app.databinding.DialogErrorBinding;
import app.handlers.ActionClickListener;
import app.ui2.BaseBottomSheet;
import com.documentreader.documentviewer.office.R;

public final class ErrorDialogFragment2 extends BaseBottomSheet<DialogErrorBinding> {
    public static final int defaultInt = 0;

    /** The error sheet showing content (argument "error_content"). */
    public static ErrorDialogFragment2 newInstance(String content) {
        ErrorDialogFragment2 dialog = new ErrorDialogFragment2();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("error_content", content);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Set only in onAttach; stays null when the host context is not a DismissListener.
     */
    public DismissListener dismissListener;

    @Override
    public final DialogErrorBinding createBinding() {
        // btnOk, layoutDialog and tv1 go into the binding, while guideline1, ivError and tv_title
        // only have to exist; id names the first missing one in the exception.
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_error, null, false);
        int id = R.id.btnOk;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            id = R.id.guideline1;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
                id = R.id.ivError;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivError) != null) {
                    id = R.id.layout_dialog;
                    ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog);
                    if (layoutDialog != null) {
                        id = R.id.tv1;
                        TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                        if (tv1 != null) {
                            id = R.id.tv_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                return new DialogErrorBinding((FrameLayout) view, btnOk, layoutDialog, tv1);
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
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        getBinding().btnOk.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Bundle.getString with a default returns the file_not_save text both when the key is
        // missing and when it maps to null.
        getBinding().tv1.setText(getArguments() != null
                ? getArguments().getString("error_content", getString(R.string.file_not_save))
                : getString(R.string.file_not_save));
        int black = requireContext().getColor(R.color.dark_bg);
        int white = requireContext().getColor(R.color.white);
        int textD = requireContext().getColor(R.color.dark_description);
        int textL = requireContext().getColor(R.color.light_description);
        // Masking uiMode leaves yes, no or undefined, and only yes selects the dark pair of
        // dark_bg background and dark_description text. Undefined therefore falls back to the
        // light pair of white and light_description.
        int nightModeFlags = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkModeOn = (nightModeFlags == Configuration.UI_MODE_NIGHT_YES);
        if (!isDarkModeOn) {
            getBinding().layoutDialog.setBackgroundColor(white);
            getBinding().tv1.setTextColor(textL);
        } else {
            getBinding().layoutDialog.setBackgroundColor(black);
            getBinding().tv1.setTextColor(textD);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a DismissListener makes the cast throw ClassCastException, which
            // is swallowed and leaves the field unchanged.
            dismissListener = (DismissListener) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the host is told; with no listener the dismissal
        // happens without notice.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

}
