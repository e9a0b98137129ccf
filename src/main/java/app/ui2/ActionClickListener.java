/*
 * Click listener that runs a stored action on every click after checking that the action is not
 * null.
 */
package app.ui2;

import android.view.View;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import app.util.CommonUtilsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public ActionClickListener(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        final kotlin.jvm.functions.Function0 action = this.action;
        // Every kind, whether 0, 1 or any other value, ends by checking and invoking the same
        // action. The only difference is which constant is read into a local first.
        // BaseFragment.setupAdLayout builds this listener with kind 1.
        switch (kind) {
            case 0:
                int i = AppActivity.DEFAULT_VALUE;
                // A null action fails here, at click time, not when the listener is constructed.
                CommonUtilsKt.checkNotNullParameter(action, "$func");
                action.invoke();
                return;
            case 1:
                int i2 = BaseFragment.DEFAULT_FLAG;
                CommonUtilsKt.checkNotNullParameter(action, "$func");
                action.invoke();
                return;
            default:
                CommonUtilsKt.checkNotNullParameter(action, "$func");
                action.invoke();
                return;
        }
    }
}
