/*
 * Back-press callback that runs the stored action whenever the dispatcher delivers a back press to
 * it.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;

public final class ActionBackCallback extends OnBackPressedCallback {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public ActionBackCallback(kotlin.jvm.functions.Function0 action, int kind) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is added.
        super(true);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        final kotlin.jvm.functions.Function0 action = this.action;
        // Both branches run the same action, so kind does not change what happens here.
        switch (kind) {
            case 0:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
