/*
 * Click handler for the two buttons of PermissionDialogFragment: it records on the owning dialog
 * whether the user confirmed, then dismisses it, and the dialog's onDismiss passes that flag on.
 */
package app.permission;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.CommonUtilsKt;

public final class DialogButtonClickListener implements Function1 {
    /**
     * 0 marks the confirm button; every other value is treated as the close button.
     */
    public final int action;
    public final PermissionDialogFragment owner;

    public DialogButtonClickListener(PermissionDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int actionValue = this.action;
        PermissionDialogFragment fragment = this.owner;
        // confirmed must be written before dismiss(), because onDismiss reads it when reporting
        // the result; for example action 1 stores false, then the callback receives false.
        switch (actionValue) {
            case 0: {
                View it = (View) value;
                {
                    int defaultFlag = PermissionDialogFragment.DEFAULT_FLAG5;
                    CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                    CommonUtilsKt.checkNotNullParameter(it, "it");
                    fragment.confirmed = true;
                    fragment.dismiss();
                }
                break;
            }
            default: {
                View it2 = (View) value;
                {
                    int defaultFlag2 = PermissionDialogFragment.DEFAULT_FLAG5;
                    CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                    CommonUtilsKt.checkNotNullParameter(it2, "it");
                    fragment.confirmed = false;
                    fragment.dismiss();
                }
                break;
            }
        }
        return unit;
    }
}
