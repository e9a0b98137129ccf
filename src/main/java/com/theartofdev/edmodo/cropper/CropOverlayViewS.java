/*
 * Draws the crop window over the snapshot and moves it as the user drags. The shared
 * CropWindowLimits holds the window's edges, the image bounds, and the scales CropImageViewS uses
 * to map the window back to bitmap pixels. One-finger drags move the window, clamped to the
 * bounds; pinches go to PageScaleListener.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.pageview2.PageScaleListener;
import crop.CropWindowLimits;

/**
 * The crop rectangle drawn over the snapshot: dragged with one finger, resized by pinching
 * (PageScaleListener), kept inside the image.
 */
public final class CropOverlayViewS extends View {
    /**
     * Read by CropImageViewS to cut the bitmap, so its edges must stay in this view's coordinates.
     */
    public final CropWindowLimits cropWindowHandler = new CropWindowLimits();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public CropOverlayViewS(Context context) {
        this(context, null);
    }

    public CropOverlayViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4.0f);
        borderPaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
        // The scale listener gets this view, which lets pinch gestures change the same crop
        // window.
        scaleDetector = new ScaleGestureDetector(context, new PageScaleListener(this));
    }

    /** The image's rectangle in this view, which the crop window stays inside. */
    public final void setBounds(RectF imageRect) {
        // Only the right and bottom edges are kept, so the image's rectangle is assumed to start
        // at the origin.
        cropWindowHandler.maxWidth = imageRect.right;
        cropWindowHandler.maxHeight = imageRect.bottom;
        // New bounds throw away any earlier crop and select the whole image again.
        reset();
    }

    /** The crop window back to the whole image. */
    public final void reset() {
        cropWindowHandler.edges.set(0.0f, 0.0f, cropWindowHandler.maxWidth, cropWindowHandler.maxHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r = cropWindowHandler.edges;
        // Four rectangles dim the areas above, below, left and right of the window, and the border
        // is drawn last on top.
        canvas.drawRect(0, 0, getWidth(), r.top, dimPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dimPaint);
        canvas.drawRect(r, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first so that it can notice a pinch starting.
        scaleDetector.onTouchEvent(event);
        // While a pinch is running or more than one finger is down, the window is not dragged.
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                RectF r = cropWindowHandler.getRect();
                // The move is clamped to the space left on each side: with left 10, right 290 and
                // maxWidth 300, a move of +25 becomes 10 and a move of −25 becomes −10.
                float dx = Math.max(-r.left, Math.min(event.getX() - lastX, cropWindowHandler.maxWidth - r.right));
                float dy = Math.max(-r.top, Math.min(event.getY() - lastY, cropWindowHandler.maxHeight - r.bottom));
                r.offset(dx, dy);
                cropWindowHandler.edges.set(r);
                // Updated on every move, so each step is measured from the previous event rather
                // than from the first touch.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            }
            // Other actions are consumed too, so touches do not pass through to the image
            // underneath.
            default:
                return true;
        }
    }
}
