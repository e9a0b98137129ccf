/*
 * Bottom sheet that shows an error title, taken from the error_content argument or a default
 * string, above a message styled and colored for the current night mode. createBinding builds the
 * view binding by hand and throws if any required child is absent. setupObservers attaches an
 * ActionClickListener with index 10 to the OK button, and initView fills the title and applies the
 * colors.
 */
package app.dialogs;

import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.databinding.FragmentDialogErrorSearchBinding;
import app.handlers.ActionClickListener;
import app.ui2.BaseBottomSheet;
import views.ViewUtils;

import com.documentreader.documentviewer.office.R;

public final class ErrorDialogFragment extends BaseBottomSheet<FragmentDialogErrorSearchBinding> {
    public static final int defaultFlag = 0;

    @Override
    public final Object createBinding() {
        // Inflated with no parent, so the layout's root view itself becomes the binding root.
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_error_search, null, false);
        // missingId is advanced before each lookup, so a failed lookup is named in the exception;
        // e.g. if tv1 is absent the message names R.id.tv1.
        int missingId = R.id.btnOk;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.guideline1;
            // guideline1 and ivError must exist, but they are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
                missingId = R.id.ivError;
                if (ViewBindings.findChildViewById(view, R.id.ivError) != null) {
                    missingId = R.id.layout_dialog;
                    ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog);
                    if (layoutDialog != null) {
                        missingId = R.id.tv1;
                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                        if (tvMessage != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                return new FragmentDialogErrorSearchBinding((FrameLayout) view, btnOk, layoutDialog, tvMessage, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        ((FragmentDialogErrorSearchBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener(this, 10));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        TextView tvTitle = ((FragmentDialogErrorSearchBinding) getBinding()).tvTitle;
        Bundle arguments = getArguments();
        // No arguments or no error_content string both fall back to the file_not_save text.
        String string = arguments != null ? arguments.getString("error_content") : null;
        if (string == null) {
            string = getString(R.string.file_not_save);
            CommonUtilsKt.checkNotNullExpressionValue(string, "getString(...)");
        }
        tvTitle.setText(string);
        TextView tv1 = ((FragmentDialogErrorSearchBinding) getBinding()).tvMessage;
        CommonUtilsKt.checkNotNullExpressionValue(tv1, "tv1");
        ViewUtils.applyTextStyle(tv1);
        int darkBackground = requireContext().getColor(R.color.dark_bg);
        int lightBackground = requireContext().getColor(R.color.white);
        int darkText = requireContext().getColor(R.color.dark_description);
        int lightText = requireContext().getColor(R.color.light_description);
        // Night-mode test: the UI_MODE_NIGHT_MASK bits (48) must equal UI_MODE_NIGHT_YES (32);
        // e.g. uiMode 33 gives 32 and picks the dark colors, while uiMode 17 gives 16 and picks
        // the light ones.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((FragmentDialogErrorSearchBinding) getBinding()).layoutDialog.setBackgroundColor(darkBackground);
            ((FragmentDialogErrorSearchBinding) getBinding()).tvMessage.setTextColor(darkText);
        } else {
            ((FragmentDialogErrorSearchBinding) getBinding()).layoutDialog.setBackgroundColor(lightBackground);
            ((FragmentDialogErrorSearchBinding) getBinding()).tvMessage.setTextColor(lightText);
        }
    }

    /**
     * Left empty; the only button handler is set in setupObservers.
     */
    @Override
    public final void setupListeners() {
    }
}
