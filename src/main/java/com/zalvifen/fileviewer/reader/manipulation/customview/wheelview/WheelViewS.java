/*
 * Keeps a current index plus a pixel offset. WheelScroller turns touch movement into doScroll
 * calls, and doScroll moves whole items into currentItem and keeps the remainder in
 * scrollingOffset. onDraw paints the items around the centre, shifted by that offset, with two
 * lines around the selected slot. With no adapter the wheel neither scrolls nor draws items, and
 * touches are consumed.
 */
package com.zalvifen.fileviewer.reader.manipulation.customview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.OnWheelChangedListener;
import app.wheel.WheelAdapterBase;
import app.wheel.WheelScroller;
import host.WheelHost;

import java.util.ArrayList;

/**
 * A vertical wheel of text items (the font and size pickers): it scrolls and flings by finger
 * (WheelScroller), settles on an item, and tells its listeners while and after it turns.
 */
public final class WheelViewS extends View {
    public static final int VISIBLE_ITEMS = 5;
    /**
     * Cleared by release together with the adapter.
     */
    public final ArrayList<OnWheelChangedListener> scrollingListeners = new ArrayList<>();
    public final WheelScroller scroller;
    public boolean scrollingPerformed;
    public int scrollingOffset;
    private WheelAdapterBase adapter;
    private int currentItem;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelViewS(Context context) {
        this(context, null);
    }

    public WheelViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new WheelScroller(context, new WheelHost(this));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18.0f * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.LTGRAY);
    }

    public final void setViewAdapter(WheelAdapterBase adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public final void addScrollingListener(OnWheelChangedListener listener) {
        this.scrollingListeners.add(listener);
    }

    public final int getCurrentItem() {
        return this.currentItem;
    }

    public final void setCurrentItem(int index) {
        // Out-of-range indexes, and any call before an adapter is set, are ignored.
        if (this.adapter != null && index >= 0 && index < this.adapter.getItemsCount()) {
            this.currentItem = index;
            invalidate();
        }
    }

    public final int getItemHeight() {
        // A fifth of the height, at least 1, so doScroll never divides by zero before layout has
        // given the view a height.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    /** Turns the wheel by distance pixels: whole items change the current item, the rest offsets it. */
    public final void doScroll(int distance) {
        if (this.adapter == null) {
            return;
        }
        this.scrollingOffset += distance;
        int itemHeight = getItemHeight();
        // Whole items passed, truncated toward zero. A height of 250 gives 50 px items; current
        // item 3 with an offset of 120 gives a count of 2 and position 1. Past an end the count
        // shrinks to what fits: current item 1 with offset 120 gives position 0 and count 1.
        int count = this.scrollingOffset / itemHeight;
        int pos = this.currentItem - count;
        int max = this.adapter.getItemsCount() - 1;
        if (pos < 0) {
            count = this.currentItem;
            pos = 0;
        } else if (pos > max) {
            count = this.currentItem - max;
            pos = max;
        }
        int offset = this.scrollingOffset;
        if (pos != this.currentItem) {
            setCurrentItem(pos);
        }
        // Keeps only the part not turned into items: 120 − 2×50 = 20, or 120 − 1×50 = 70 when
        // clamped at the first item.
        this.scrollingOffset = offset - count * itemHeight;
        // A large positive remainder is folded back: with height 250, 600 becomes 600 % 250 + 250
        // = 350, while values up to twice the height stay as they are and negative ones are
        // untouched.
        if (this.scrollingOffset > getHeight()) {
            this.scrollingOffset = this.scrollingOffset % getHeight() + getHeight();
        }
        invalidate();
    }

    /** Lets go of the adapter and listeners when the picker closes. */
    public final void release() {
        this.scrollingListeners.clear();
        this.adapter = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        float centreY = getHeight() / 2.0f + this.scrollingOffset;
        // Seven rows from −3 to +3: the five visible ones plus one beyond each edge, so rows
        // partly scrolled in still get drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = this.currentItem + i;
            CharSequence text = index >= 0 && index < this.adapter.getItemsCount() ? this.adapter.getItemText(index) : null;
            if (text != null) {
                // Subtracting half of ascent plus descent puts the text's vertical middle on the
                // row centre.
                float y = centreY + i * itemHeight - (textPaint.ascent() + textPaint.descent()) / 2.0f;
                canvas.drawText(text.toString(), getWidth() / 2.0f, y, textPaint);
            }
        }
        // The two lines bound the centre row, one item height apart.
        float top = getHeight() / 2.0f - itemHeight / 2.0f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or empty, so the touch is consumed instead of passed on.
        if (!isEnabled() || this.adapter == null) {
            return true;
        }
        return this.scroller.onTouchEvent(event);
    }
}
