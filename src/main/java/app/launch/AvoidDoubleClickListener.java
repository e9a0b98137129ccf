/*
 * Wraps a click action so that after each click the view stops taking clicks for delayMillis, then
 * becomes clickable again through a runnable posted to that same view.
 */
package app.launch;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;

public final class AvoidDoubleClickListener implements View.OnClickListener {

    public final Function1 onClick;
    public final View view;
    public final long delayMillis;

    public AvoidDoubleClickListener(long durationMillis, View view, Function1 onClick) {
        this.onClick = onClick;
        this.view = view;
        this.delayMillis = durationMillis;
    }

    @Override
    public final void onClick(View v) {
        CommonUtilsKt.checkNotNullParameter(onClick, "$onClick");
        CommonUtilsKt.checkNotNullParameter(view, "$this_onAvoidDoubleClick");
        // The action gets the stored view, not the clicked v, and runs before clickability is
        // switched off, so if it throws the view stays clickable. With delayMillis 500, taps in
        // the next 500 ms find the view not clickable.
        onClick.invoke(view);
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), delayMillis);
    }
}
