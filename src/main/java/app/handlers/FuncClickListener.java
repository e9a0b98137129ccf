/*
 * Click listener that hands the clicked view to a stored function.
 */
package app.handlers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.util.CommonUtilsKt;

public final class FuncClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 func;

    /**
     * The variant is stored, but the two branches in onClick are identical, so any value leads to
     * the same action.
     */
    public FuncClickListener(int variant, Function1 listener) {
        this.variant = variant;
        this.func = listener;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Function1 actionListener = this.func;
        // Every path checks the function and view, then calls func with the clicked view.
        switch (variant) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(actionListener, "$func");
                CommonUtilsKt.checkNotNull(view);
                actionListener.invoke(view);
                return;
            default:
                CommonUtilsKt.checkNotNullParameter(actionListener, "$func");
                CommonUtilsKt.checkNotNull(view);
                actionListener.invoke(view);
                return;
        }
    }
}
