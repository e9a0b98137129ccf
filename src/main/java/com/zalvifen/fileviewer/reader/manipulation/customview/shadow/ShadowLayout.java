/*
 * Caches the shadow geometry between draws: a size change or a caller setting shadowDirty rebuilds
 * the inset rectangle and shadow layer on the next dispatchDraw, which paints the rounded shadow
 * before the children so they sit on top of it.
 */
package com.zalvifen.fileviewer.reader.manipulation.customview.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow behind its content while shadowVisible is set. Callers set
 * shadowDirty after a change, then request layout and redraw.
 */
public class ShadowLayout extends FrameLayout {
    public boolean shadowDirty = true;
    public boolean shadowVisible = true;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag that a ViewGroup has by default.
        setWillNotDraw(false);
        // Eight dp in pixels serves as the inset, the corner radius and the blur; at density 2 it
        // is 16 px.
        radius = 8 * getResources().getDisplayMetrics().density;
        shadowPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadowDirty = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowDirty) {
            shadowDirty = false;
            // Inset by the radius on every side: a 200 by 100 view at radius 16 gets the rectangle
            // 16,16 to 184,84, with the layer offset down by half the radius.
            shadowRect.set(radius, radius, getWidth() - radius, getHeight() - radius);
            shadowPaint.setShadowLayer(radius, 0, radius / 2, shadowVisible ? 0x40000000 : Color.TRANSPARENT);
        }
        if (shadowVisible) {
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
