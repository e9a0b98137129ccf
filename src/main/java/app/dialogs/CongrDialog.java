/*
 * Bottom-sheet dialog that inflates the dialog_congr layout, checks that its required views exist,
 * and wires only the ok view, to an ActionClickListener with code 2. The layout is built in
 * createBinding and the click handler is attached in setupObservers; initView and setupListeners
 * do nothing. onAttach checks whether the host context is a SignPageComponentEntryPoint and, if
 * not, tries the same check on the parent fragment.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.FrameTextBinding;
import app.handlers.ActionClickListener;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignPageComponentEntryPoint;

public final class CongrDialog extends BaseBottomSheet<FrameTextBinding> {
    public static final int Companion;
    /** The companion constant that the ok button's click handler (ActionClickListener 2) reads. */
    public static final int TAG_CODE = 0;

    static {
        Companion = 0;
    }

    public CongrDialog() {
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_congr, null, false);
        int id = R.id.cslDes;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslDes) != null) {
            id = R.id.layout_img;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_img) != null) {
                FrameLayout layout = (FrameLayout) view;
                id = R.id.tv2;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                    id = R.id.tvOk;
                    TextView okView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                    if (okView != null) {
                        id = R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            return new FrameTextBinding(layout, layout, okView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);

        if (context instanceof SignPageComponentEntryPoint) {
            SignPageComponentEntryPoint signPageActivity = (SignPageComponentEntryPoint) context;
        } else {
            // requireParentFragment throws when the dialog is not hosted by a fragment, for
            // example when it is shown directly from an activity. The catch lets the attach finish
            // in that case.
            try {
                Fragment fragment = requireParentFragment();
                CommonUtilsKt.checkNotNullWithName(fragment, "requireParentFragment(...)");
                if (fragment instanceof SignPageComponentEntryPoint) {
                    SignPageComponentEntryPoint signPageFragment = (SignPageComponentEntryPoint) fragment;
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void setupObservers() {
        getBinding().textView.setOnClickListener(new ActionClickListener(this, 2));
    }
}
