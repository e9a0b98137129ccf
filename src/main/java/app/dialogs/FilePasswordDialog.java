/*
 * Password prompt for a protected document, opened with a DocFile under doc_file_bundle or a Uri
 * under uri_file_bundle. The OK and Cancel buttons get PasswordClickListener with indices 0 and 1.
 * The check result comes back through ActionLambda cases 0 and 1, which set wrongPassword; on
 * success, case 0 stores the password and hands the file to the callback. That callback is found
 * at attach time from the host context or, failing that, the parent fragment.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import app.databinding.DialogFilePasswordBinding;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.artifex.sonui.editor.Utilities;
import com.documentreader.documentviewer.office.R;

public final class FilePasswordDialog extends HiltComponentFragment<DialogFilePasswordBinding> {
    public static final int REQUEST_NONE = 0;
    /**
     * Set by ActionLambda from the latest check result; true after a wrong password.
     */
    public boolean wrongPassword;
    /**
     * Read from the arguments in initView; null when opened without one.
     */
    public DocFile docFile;
    public Uri uriFile;
    /**
     * Null when neither the context nor the parent fragment implements AdVisibilityListener.
     */
    public AdVisibilityListener callback;

    @Override
    public final Object createBinding() {
        // missingId tracks the view being looked up so a failure names it; tev_error is required
        // but not kept.
        View view = getLayoutInflater().inflate(R.layout.dialog_file_password, null, false);
        int missingId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.edt_name;
                AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                if (edtName != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    missingId = R.id.tev_error;
                    if (ViewBindings.findChildViewById(view, R.id.tev_error) != null) {
                        // The root FrameLayout fills both the root slot and the last slot of the
                        // binding.
                        return new DialogFilePasswordBinding(rootLayout, btnCancel, btnOk, edtName, rootLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        ((DialogFilePasswordBinding) getBinding()).btnOk.setOnClickListener(new PasswordClickListener(this, 0));
        ((DialogFilePasswordBinding) getBinding()).btnCancel.setOnClickListener(new PasswordClickListener(this, 1));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Same night-mode test as the error sheet (mask 48, night value 32); the field's tint
        // follows it.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((DialogFilePasswordBinding) getBinding()).edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            ((DialogFilePasswordBinding) getBinding()).edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
        Bundle arguments = getArguments();
        // Both arguments are optional; with no argument bundle both fields end up null.
        this.docFile = arguments != null ? (DocFile) arguments.getParcelable("doc_file_bundle") : null;
        Bundle uriArguments = getArguments();
        this.uriFile = uriArguments != null ? (Uri) uriArguments.getParcelable("uri_file_bundle") : null;
        ((DialogFilePasswordBinding) getBinding()).edtName.requestFocus();
        Utilities.showKeyboard(requireActivity());
    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context takes precedence over the parent fragment when both implement the
        // interface.
        if (context instanceof AdVisibilityListener) {
            this.callback = (AdVisibilityListener) context;
            return;
        }
        // requireParentFragment throws when the dialog has no parent fragment; that exception is
        // swallowed and callback stays null.
        try {
            Fragment requireParentFragment = requireParentFragment();
            CommonUtilsKt.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
            if (requireParentFragment instanceof AdVisibilityListener) {
                this.callback = (AdVisibilityListener) requireParentFragment;
            }
        } catch (Exception ignored) {
        }
    }
}
