/*
 * Click actions used with ViewUtils.setOnClickAction. invoke receives the clicked view, which no
 * branch uses, and always returns Unit, and every branch dismisses the dialog.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.launch.DocumentUtils;
import app.databinding.SurveyDialogBinding;
import kotlin.jvm.functions.Function1;
import app.ui2.BaseBottomSheet;
import kotlin.Unit;

// Click actions of RateAppDialog: 0 close, 1 rate the app, otherwise open the survey dialog.
public final class RateDialogClickListener implements Function1 {
    public final int kind;
    public final RateAppDialog dialog;

    public RateDialogClickListener(RateAppDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View it = (View) value;
                dialog.dismiss();
                return unit;
            }
            case 1: {
                View it = (View) value;
                // The context is taken before dismiss; requireContext throws IllegalStateException
                // if the dialog is no longer attached.
                Context context = dialog.requireContext();
                DocumentUtils.rateApp(context);
                dialog.dismiss();
                return unit;
            }
            default: {
                View it = (View) value;
                dialog.dismiss();
                BaseBottomSheet<SurveyDialogBinding> surveyDialog = new SurveyDialogFragment();
                // requireActivity is called after dismiss and throws if the fragment has lost its
                // activity by then; the survey is tagged with its class's simple name.
                FragmentManager fragmentManager = dialog.requireActivity().getSupportFragmentManager();
                surveyDialog.show(fragmentManager, SurveyDialogFragment.class.getSimpleName());
                return unit;
            }
        }
    }
}
