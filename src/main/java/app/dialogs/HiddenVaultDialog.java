/*
 * Shows a bottom sheet about hiding the file at a path given in the arguments. newInstance stores
 * the path under "bundle_path". initView turns the path into a File and shows the file's parent
 * directory in tvContent3. setupObservers connects tvBlock to a DispatchLambda with code 3 and the
 * cancel button to an ActionClickListener with code 6. Both handlers receive the dialog itself,
 * whose path and file fields are set only in initView.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.nativead.DispatchLambda;
import app.databinding.HiddenVaultBinding;
import app.handlers.ActionClickListener;
import views.ViewUtils;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

import java.io.File;

public final class HiddenVaultDialog extends HiltInjectedBottomSheet<HiddenVaultBinding> {
    public static final int DEFAULT_VALUE = 0;
    /** The same default under the name DispatchLambda reads. */
    public static final int defInt = DEFAULT_VALUE;

    /** The hide dialog for the file at path (argument "bundle_path"). */
    public static HiddenVaultDialog newInstance(String path) {
        HiddenVaultDialog dialog = new HiddenVaultDialog();
        Bundle arguments = new Bundle();
        arguments.putString("bundle_path", path);
        dialog.setArguments(arguments);
        return dialog;
    }
    /**
     * Raw path from the arguments; the file field below is built from it in initView.
     */
    public String path;
    public File file;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        TextView tvBlock = getBinding().tvBlock;
        CommonUtilsKt.checkNotNullWithName(tvBlock, "tvBlock");
        // tvBlock goes through ViewUtils.setClickAction with a function object, while Cancel uses
        // a plain OnClickListener. Codes 3 and 6 pick this dialog's branches in those shared
        // handler classes.
        ViewUtils.setClickAction(tvBlock, new DispatchLambda(this, 3));
        getBinding().btnCancel.setOnClickListener(new ActionClickListener(this, 6));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_hidden_vault, null, false);
        // Each required view ID is stored in missingId before its lookup, so the first null result
        // drops to the exception, which names that ID. Only btnCancel, line1, tvBlock and
        // tvContent3 are kept in the binding; the other views are only checked for presence.
        int missingId = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, R.id.line1);
            if (line1 != null) {
                missingId = R.id.lnContent2;
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnContent2) != null) {
                    missingId = R.id.title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                        missingId = R.id.tv1;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                            missingId = R.id.tvBlock;
                            TextView tvBlock = (TextView) ViewBindings.findChildViewById(view, R.id.tvBlock);
                            if (tvBlock != null) {
                                missingId = R.id.tvContent1;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvContent1) != null) {
                                    missingId = R.id.tvContent3;
                                    TextView tvContent3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent3);
                                    if (tvContent3 != null) {
                                        missingId = R.id.tvLinkFolder;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLinkFolder) != null) {
                                            return new HiddenVaultBinding((FrameLayout) view, btnCancel, line1, tvBlock, tvContent3);
                                        }
                                    }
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
    public final void initView(Bundle savedInstanceState) {
        String bundlePath = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundlePath = arguments.getString("bundle_path");
        }
        // The path must come from newInstance or an equivalent "bundle_path" argument; otherwise
        // bundlePath is still null at this check.
        CommonUtilsKt.checkNotNull(bundlePath);
        path = bundlePath;
        // getParent returns null for a path with no parent part, such as "doc.pdf", and tvContent3
        // then shows no text.
        file = new File(path);
        getBinding().tvContent3.setText(file.getParent());
    }
}
