package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.nativead.DispatchLambda;
import app.databinding.HiddenVaultBinding;
import app.handlers.ActionClickListener;
import app.ui.ViewUtils;
import app.util.CommonUtilsKt;
import app.coroutines2.ViewFinder;
import com.documentreader.documentviewer.office.R;

import java.io.File;

/**
 * Dialog about the file at the path passed under "bundle_path". It shows the folder that holds
 * that file.
 */
public final class HiddenVaultDialog extends HiltBindingDialog<HiddenVaultBinding> {
    public static final int DEFAULT_VALUE = 0;
    public String path;
    public File file;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        TextView tvBlock = getBinding().tvBlock;
        CommonUtilsKt.checkNotNullWithName(tvBlock, "tvBlock");
        // tvBlock goes through ViewUtils.setClickAction with DispatchLambda type 3. Cancel uses a
        // plain listener with ActionClickListener type 6.
        ViewUtils.setClickAction(tvBlock, new DispatchLambda(this, 3));
        getBinding().btnCancel.setOnClickListener(new ActionClickListener(this, 6));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_hidden_vault, null, false);
        // missingId is moved forward before each lookup, so the exception names the first null
        // view.
        int missingId = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewFinder.findChildViewById(R.id.btnCancel, view);
        if (btnCancel != null) {
            missingId = R.id.line1;
            View line1 = ViewFinder.findChildViewById(R.id.line1, view);
            if (line1 != null) {
                missingId = R.id.lnContent2;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.lnContent2, view) != null) {
                    missingId = R.id.title;
                    if ((TextView) ViewFinder.findChildViewById(R.id.title, view) != null) {
                        missingId = R.id.tv1;
                        if ((TextView) ViewFinder.findChildViewById(R.id.tv1, view) != null) {
                            missingId = R.id.tvBlock;
                            TextView tvBlock = (TextView) ViewFinder.findChildViewById(R.id.tvBlock, view);
                            if (tvBlock != null) {
                                missingId = R.id.tvContent1;
                                if ((TextView) ViewFinder.findChildViewById(R.id.tvContent1, view) != null) {
                                    missingId = R.id.tvContent3;
                                    TextView tvContent3 = (TextView) ViewFinder.findChildViewById(R.id.tvContent3, view);
                                    if (tvContent3 != null) {
                                        missingId = R.id.tvLinkFolder;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvLinkFolder, view) != null) {
                                            // Nine views are checked, but only btnCancel, line1,
                                            // tvBlock and tvContent3 are kept, along with the
                                            // root.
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
        // "bundle_path" is required; path and file are built from it below.
        CommonUtilsKt.checkNotNull(bundlePath);
        path = bundlePath;
        // Built from the string alone; the file does not have to exist.
        file = new File(path);
        // "/storage/docs/a.pdf" shows "/storage/docs". A bare name like "a.pdf" has no parent, so
        // null is set and the text shows empty.
        getBinding().tvContent3.setText(file.getParent());
    }
}
