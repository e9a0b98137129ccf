package com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.scrollbar.ContextFrameFactory;
import app.scrollbar.ScrollBarDragState;
import app.scrollbar.ScrollBarTypeFactory;
import lazy.LazyValue;

/**
 * The document viewer's vertical scroll bar (layout id verticalScrollbar): a track and a thumb,
 * laid out and painted by app.scrollbar's drag state (the thumb takes customThumbDrawable, else
 * the default thumb tinted with defaultThumbTint).
 */
public class FileScrollBar extends FrameLayout {
    /** Read by app.scrollbar's factories; no meaning of its own. */
    public static int defaultValue;

    private final LazyValue<View> trackView;
    private final LazyValue<View> thumbView;
    private final LazyValue<Object> dragState;
    private Drawable customThumbDrawable;
    private ColorStateList defaultThumbTint;

    public FileScrollBar(Context context) {
        this(context, null);
    }

    public FileScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackView = new LazyValue<>(() -> (View) new ContextFrameFactory(context, 0).invoke());
        thumbView = new LazyValue<>(() -> (View) new ContextFrameFactory(context, 1).invoke());
        dragState = new LazyValue<>(new ScrollBarTypeFactory(this, 0));
        addView(getTrackView$app_release());
        addView(getThumbView$app_release());
        getDragState();
    }

    public final View getTrackView$app_release() {
        return trackView.getValue();
    }

    public final View getThumbView$app_release() {
        return thumbView.getValue();
    }

    /** Made on first use: its constructor lays out the track and thumb and paints the thumb. */
    public final ScrollBarDragState getDragState() {
        return (ScrollBarDragState) dragState.getValue();
    }

    public final Drawable getCustomThumbDrawable() {
        return customThumbDrawable;
    }

    public final void setCustomThumbDrawable(Drawable drawable) {
        customThumbDrawable = drawable;
    }

    public final ColorStateList getDefaultThumbTint() {
        return defaultThumbTint;
    }

    public final void setDefaultThumbTint(ColorStateList tint) {
        defaultThumbTint = tint;
    }
}
