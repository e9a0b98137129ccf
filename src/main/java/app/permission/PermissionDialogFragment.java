/*
 * Bottom-sheet dialog that explains a permission request and reports whether the user confirmed
 * it. initView builds the description with the app name highlighted, and setupListeners wires the
 * two buttons to DialogButtonClickListener, which sets confirmed and dismisses. onDismiss then
 * hands confirmed to the DismissResultCallback found in onAttach, taken from the host context
 * first and from the parent fragment second.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.documentreader.documentviewer.office.R;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.databinding.PermissionRequireBinding;
import kotlin.text.StringsKt;
import app.util.CommonUtilsKt;
import views.ViewUtils;

/**
 * 权限请求弹窗
 * 包含权限说明，返回点击结果
 */
public final class PermissionDialogFragment extends HiltDialogFragmentBase<PermissionRequireBinding> {
    public static final int DEFAULT_FLAG5 = 0;
    public DismissResultCallback listener;
    /**
     * Stays false unless the confirm button closed the dialog, so a dismissal by any other means
     * reports false.
     */
    public boolean confirmed;

    @Override
    public final void setupListeners() {
        TextView btnOk = getBinding().btnOk;
        CommonUtilsKt.checkNotNullWithName(btnOk, "btnOk");
        // Action 0 confirms; action 1 closes without confirming.
        ViewUtils.setClickListener(btnOk, new DialogButtonClickListener(this, 0));
        TextView btnClose = getBinding().btnClose;
        CommonUtilsKt.checkNotNullWithName(btnClose, "btnClose");
        ViewUtils.setClickListener(btnClose, new DialogButtonClickListener(this, 1));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        String appName = getString(R.string.app_name_no_trans_wave);
        CommonUtilsKt.checkNotNullWithName(appName, "getString(...)");
        // The app name is inserted into the text and located again by indexOf so it can be
        // colored; for example, with a six-character name at index 6, the span covers 6 to 12.
        String description = getString(R.string.permission_content_2, appName);
        CommonUtilsKt.checkNotNullWithName(description, "getString(...)");
        SpannableString spannableString = new SpannableString(description);
        // Only the first occurrence is colored; if the formatted text lacks the name, indexOf
        // gives -1 and setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary1)), StringsKt.indexOf(description, appName, 0, false), StringsKt.indexOf(description, appName, 0, false) + appName.length(), 33);
        this.getBinding().tevDescription.setText(spannableString);
        // Blur on the image is applied only on API level 30 and above; older devices show it
        // unchanged.
        if (Build.VERSION.SDK_INT >= 30) {
            AppCompatImageView ivP = this.getBinding().ivP;
            CommonUtilsKt.checkNotNullWithName(ivP, "ivP");
            ViewUtils.setBlurEffect(ivP);
        }
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_permission_require, null, false);
        // Each required child is looked up in turn, and id is updated before each lookup, so the
        // exception names the first missing view; for example, with btnOk absent, id holds
        // R.id.btnOk when the chain stops. appCompatImageView and the title are checked but not
        // kept, and the root FrameLayout is passed twice.
        int id = R.id.appCompatImageView;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView) != null) {
            id = R.id.btnClose;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                id = R.id.btnOk;
                TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
                if (btnOk != null) {
                    id = R.id.ivP;
                    AppCompatImageView ivP = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivP);
                    if (ivP != null) {
                        id = R.id.line;
                        View line = ViewBindings.findChildViewById(view, R.id.line);
                        if (line != null) {
                            FrameLayout layout = (FrameLayout) view;
                            id = R.id.tev_description;
                            TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                            if (tevDescription != null) {
                                id = R.id.tev_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                                    return new PermissionRequireBinding(layout, btnClose, btnOk, ivP, line, layout, tevDescription);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof DismissResultCallback) {
            this.listener = (DismissResultCallback) context;
        } else {
            // requireParentFragment throws when there is no parent fragment; that is caught, and
            // with no qualifying callback, listener keeps whatever value it already had.
            try {
                Fragment parentFragment = this.requireParentFragment();
                CommonUtilsKt.checkNotNullWithName(parentFragment, "requireParentFragment(...)");
                if (parentFragment instanceof DismissResultCallback) {
                    this.listener = (DismissResultCallback) parentFragment;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CommonUtilsKt.checkNotNullParameter(dialog, "dialog");
        DismissResultCallback callback = this.listener;
        // The result is delivered before super.onDismiss, and only when a listener was found.
        if (callback != null) {
            callback.onResult(confirmed);
        }
        super.onDismiss(dialog);
    }
}
