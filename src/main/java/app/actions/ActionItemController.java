package app.actions;

import android.view.View;

import app.nativead.DispatchLambda;
import views.ViewUtils;

/**
 * Binds one action view: any click on it runs the callback (DispatchLambda 17).
 */
public final class ActionItemController {
    /** The action that a click on the bound view runs. */
    public interface Callback {
        void onAction();
    }

    public final View view;
    public final Callback callback;

    public ActionItemController(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        ViewUtils.setOnClickAction(view, new DispatchLambda(this, 17));
    }
}
