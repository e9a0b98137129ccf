/*
 * Supplies the pixel sizes behind ScrollBarBase's lazy fields: type 0 returns the
 * min_touch_target_size dimension, and any other type returns the platform's scaled touch slop for
 * the scroll bar's context. Both read the context at invoke time, so the owner's scrollBar must
 * already be set.
 */
package app.scrollbar;

import android.content.Context;
import android.view.ViewConfiguration;

import com.documentreader.documentviewer.office.R;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ScrollBarDimenFactory implements Function0<Object> {
    public final int type;
    public final ScrollBarBase owner;

    public ScrollBarDimenFactory(ScrollBarDragState scrollBarDragState, int i) {
        type = i;
        this.owner = scrollBarDragState;
    }

    @Override
    public final Object invoke() {
        ScrollBarBase scrollBarBase = owner;

        switch (type) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(scrollBarBase, "this$0");
                Context context = scrollBarBase.scrollBar.getContext();
                CommonUtilsKt.checkNotNullWithName(context, "getContext(...)");
                // getDimensionPixelSize rounds to an int and gives at least 1 px for any non-zero
                // size.
                return context.getResources().getDimensionPixelSize(R.dimen.min_touch_target_size);
            default:
                CommonUtilsKt.checkNotNullParameter(scrollBarBase, "this$0");
                Context context2 = scrollBarBase.scrollBar.getContext();
                CommonUtilsKt.checkNotNullWithName(context2, "getContext(...)");
                return ViewConfiguration.get(context2).getScaledTouchSlop();
        }

    }
}
