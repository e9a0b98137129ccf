/*
 * Click handler shared by two buttons of RateAppDialog, where the action value picks the
 * behaviour. Action 0 dismisses the dialog and also finishes the activity when showCloseButton is
 * set; any other value routes by the current rating, to a survey dialog or to the app-rating flow.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.launch.DocumentUtils;
import app.util.CommonUtilsKt;

public final class RatingButtonListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value takes the rating branch.
     */
    public final /* synthetic */ int action;
    public final /* synthetic */ RateAppDialog dialog;

    public /* synthetic */ RatingButtonListener(RateAppDialog rateAppDialog, int i) {
        this.action = i;
        this.dialog = rateAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final RateAppDialog rateAppDialog = this.dialog;
        switch (this.action) {
            case 0:
                int i = RateAppDialog.$stable;
                CommonUtilsKt.checkNotNullParameter(rateAppDialog, "this$0");
                rateAppDialog.dismiss();
                // The activity is finished only when the dialog was shown with its close button.
                if (rateAppDialog.showCloseButton) {
                    rateAppDialog.requireActivity().finish();
                    return;
                }
                return;
            default:
                int i2 = RateAppDialog.$stable;
                CommonUtilsKt.checkNotNullParameter(rateAppDialog, "this$0");
                // The threshold is strict: a rating of 3.5 opens the survey, while 4.0 goes to the
                // app rating.
                if (rateAppDialog.rating < 4.0f) {
                    rateAppDialog.dismiss();
                    // Shown through the activity's fragment manager, because this dialog is
                    // already dismissed and cannot host it.
                    new SurveyDialogFragment().show(rateAppDialog.requireActivity().getSupportFragmentManager(), SurveyDialogFragment.class.getSimpleName());
                    return;
                } else {
                    rateAppDialog.dismiss();
                    Context requireContext = rateAppDialog.requireContext();
                    CommonUtilsKt.checkNotNullWithName(requireContext, "requireContext(...)");
                    // Given the context taken before the dismissal has fully torn the dialog down.
                    DocumentUtils.rateApp(requireContext);
                    return;
                }
        }
    }
}
