/*
 * A Function0 that returns a new FrameLayout built on the stored context each time invoke runs.
 */
package app.scrollbar;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ContextFrameFactory implements Function0<Object> {
    public final int type;
    public final Context context;

    public ContextFrameFactory(Context context, int i) {
        type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;

        // The type 0 branch and the default branch do the same thing, so type has no effect on the
        // result; each call makes a fresh view, so a caller wanting one shared view must cache it.
        switch (type) {
            case 0:
                int scrollBarDefault = FileScrollBar.defaultValue;
                CommonUtilsKt.checkNotNullParameter(context, "$context");
                return new FrameLayout(context);
            default:
                scrollBarDefault = FileScrollBar.defaultValue;
                CommonUtilsKt.checkNotNullParameter(context, "$context");
                return new FrameLayout(context);
        }

    }
}
