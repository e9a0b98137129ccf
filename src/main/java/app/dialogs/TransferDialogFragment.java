/*
 * Bottom-sheet dialog that shows the icon of the transfer selected in AppSettings and has a single
 * OK button. createBinding checks that four child views exist but builds the binding from the
 * root, the button and the image. initView loads the icon with Glide, falling back to a bundled
 * asset image. onAttach finds a DocumentHost, first the activity and then the parent fragment.
 * onCreateDialog blocks cancelling by an outside touch and attaches BackKeyListener, and
 * setupObservers attaches a debounced handler to the button.
 */
package app.dialogs;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.RoundedImageBinding2;
import app.nativead.DispatchLambda;
import app.settings.AppSettings;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.data.model.Transfer;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class TransferDialogFragment extends HiltInjectedFragment2<RoundedImageBinding2> {
    public static final int DEFAULT_POS = 0;
    /**
     * Stays null when neither the activity nor the parent fragment implements DocumentHost.
     */
    public DocumentHost host;

    @Override // app.ui2.BaseBottomSheet
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_transfer, null, false);
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = R.id.btn_ok;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (textView != null) {
            i = R.id.ivBackground;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackground);
            if (roundedImageView != null) {
                i = R.id.tvContent1;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent1);
                if (textView2 != null) {
                    i = R.id.tvContent2;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent2);
                    if (textView3 != null) {
                        // tvContent1 and tvContent2 are only checked for presence; they are not
                        // passed to the binding.
                        return new RoundedImageBinding2((FrameLayout) inflate, textView, roundedImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui2.BaseBottomSheet
    public final void initView(Bundle bundle) {
        Transfer transfer = AppSettings.getSelectedTransfer();
        // Throws if getSelectedTransfer returns null, so a transfer must be selected before the
        // dialog is shown.
        RequestBuilder requestBuilder = Glide.with(this).load(transfer.getIcon());
        // The fallback request is a clone with its own error and thumbnail cleared, so a failure
        // of the asset load does not start another fallback.
        requestBuilder.error(requestBuilder.clone().error((RequestBuilder) null).thumbnail((RequestBuilder) null).load("file:///android_asset/bg_transfer_dialog.jpg")).into(((RoundedImageBinding2) getBinding()).image);
    }

    @Override // app.dialogs.HiltInjectedFragment2
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        // Must run first, so that the Hilt wrapper and the component fetch happen before the host
        // lookup.
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        CommonUtilsKt.checkNotNullWithName(requireActivity, "requireActivity(...)");
        if (requireActivity instanceof DocumentHost) {
            this.host = (DocumentHost) requireActivity;
            return;
        }
        // Reached only when the activity is not a host; requireParentFragment throws
        // IllegalStateException if the fragment has no parent fragment.
        Fragment requireParentFragment = requireParentFragment();
        CommonUtilsKt.checkNotNullWithName(requireParentFragment, "requireParentFragment(...)");
        if (requireParentFragment instanceof DocumentHost) {
            this.host = (DocumentHost) requireParentFragment;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Together with the key listener below, this stops a touch outside and a back-key release
        // from cancelling the dialog.
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(new BackKeyListener());
        return onCreateDialog;
    }

    @Override // app.ui2.BaseBottomSheet
    public final void setupListeners() {
    }

    @Override // app.ui2.BaseBottomSheet
    public final void setupObservers() {
        TextView textView = ((RoundedImageBinding2) getBinding()).textView;
        CommonUtilsKt.checkNotNullWithName(textView, "btnOk");
        // The debounced listener collapses rapid repeat taps; the integer selects the action that
        // DispatchLambda runs.
        ViewUtils.setOnDebouncedClickListener(textView, new DispatchLambda(this, 5));
    }
}
