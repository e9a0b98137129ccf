/*
 * Sets up a FileScrollBar's track and thumb at construction. The track fills its parent, and the
 * thumb wraps its content, centered horizontally. The thumb gets the bar's custom drawable or,
 * failing that, the default vertical thumb, tinted with the bar's default tint if one is set.
 * Touch sizes are resolved lazily through ScrollBarDimenFactory.
 */
package app.scrollbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;
import com.documentreader.documentviewer.office.R;

import java.util.WeakHashMap;

import app.util.CommonUtilsKt;

import androidx.core.view.ViewCompat;

import lazy.LazyValue;

import androidx.core.content.ContextCompat;

public abstract class ScrollBarBase {
    public final FileScrollBar scrollBar;
    public final LazyValue minTouchSize;
    public final LazyValue touchSlop;

    public ScrollBarBase(FileScrollBar fileScrollBar) {
        this.scrollBar = fileScrollBar;

        // The drag state is the only subclass
        ScrollBarDragState scrollBarDragState = (ScrollBarDragState) this;
        minTouchSize = new LazyValue(new ScrollBarDimenFactory(scrollBarDragState, 0));
        touchSlop = new LazyValue(new ScrollBarDimenFactory(scrollBarDragState, 1));

        View trackView = fileScrollBar.getTrackView$app_release();
        View thumbView = fileScrollBar.getThumbView$app_release();
        CommonUtilsKt.checkNotNullParameter(trackView, "trackView");
        CommonUtilsKt.checkNotNullParameter(thumbView, "thumbView");
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; gravity 1 is CENTER_HORIZONTAL.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        trackView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = 1;
        thumbView.setLayoutParams(layoutParams2);
        View thumbView2 = fileScrollBar.getThumbView$app_release();
        Drawable customThumbDrawable = fileScrollBar.getCustomThumbDrawable();
        if (customThumbDrawable == null) {
            Context context = scrollBarDragState.scrollBar.getContext();
            CommonUtilsKt.checkNotNullWithName(context, "getContext(...)");
            customThumbDrawable = ContextCompat.getDrawable(context, R.drawable.default_vertical_thumb);
        }
        thumbView2.setBackground(customThumbDrawable);
        // The tint is applied only to the built-in drawable, so a custom thumb keeps its own
        // colors.
        if (fileScrollBar.getCustomThumbDrawable() == null) {
            ColorStateList defaultThumbTint = fileScrollBar.getDefaultThumbTint();
            if (defaultThumbTint != null) {
                ViewCompat.setBackgroundTintList(thumbView2, defaultThumbTint);
            }
        }
    }

    /**
     * Computed on the first call and cached by the lazy value, in whole pixels.
     */
    public final int getMinTouchSize() {
        return ((Number) this.minTouchSize.getValue()).intValue();
    }
}
