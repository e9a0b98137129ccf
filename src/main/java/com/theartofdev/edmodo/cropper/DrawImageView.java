/*
 * Keeps a transparent overlay bitmap the same pixel size as the snapshot and paints finger strokes
 * into it through its own canvas, while onDraw stretches that overlay over the FIT_XY image.
 * setImageBitmap has to run first, because it creates the overlay; with a null bitmap, touches go
 * to the normal view handling. A touch is mapped from view coordinates into overlay pixels, grows
 * the current path, and the path is painted into the overlay on each move. getImageWithDrawing
 * lays the overlay over a copy of the snapshot, and the listener is told when a stroke starts and
 * ends.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import draw.DrawListener;

/**
 * The snapshot image, drawn on by finger while drawing is on: strokes in a colour and alpha, or
 * erasing back to the snapshot. The image with its strokes is getImageWithDrawing().
 */
public final class DrawImageView extends AppCompatImageView {
    /**
     * One paint serves drawing and erasing, so strokePath sets its transfer mode, colour and alpha
     * again before every paint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the strokes, in snapshot pixels, over transparent pixels; it is null, as is
     * drawingCanvas, when there is no image.
     */
    private Bitmap drawing;
    private Canvas drawingCanvas;
    /**
     * The stroke in progress, in overlay pixels; it is null between strokes.
     */
    private Path path;
    private DrawListener drawListener;
    public boolean drawEnabled;
    public boolean erase;
    private int color = Color.BLACK;
    private int alpha = 255;

    public DrawImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10.0f);
        // FIT_XY stretches the image over the whole view, so separate x and y ratios map view
        // pixels to bitmap pixels; onDraw and onTouchEvent both rely on this.
        setScaleType(ScaleType.FIT_XY);
    }

    public final void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    /** The alpha (0–255) new strokes are drawn with. */
    @Override
    public void setAlpha(int alpha) {
        // Super is not called, so the image itself keeps its alpha and only strokes painted later
        // use this value.
        this.alpha = alpha;
    }

    public final void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (bitmap != null) {
            // A fresh overlay per image drops the earlier strokes, and ARGB_8888 starts it
            // transparent, so CLEAR can erase back to transparency.
            drawing = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawing);
        } else {
            drawing = null;
            drawingCanvas = null;
        }
    }

    /** The snapshot (no strokes). */
    public final Bitmap getImage() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The snapshot with the strokes drawn on it. */
    public final Bitmap getImageWithDrawing() {
        Bitmap image = getImage();
        if (image == null) {
            return null;
        }
        // The overlay is drawn onto a mutable copy so the displayed snapshot stays unchanged; it
        // goes at 0,0 unscaled because both bitmaps have the same size.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (drawing != null) {
            new Canvas(result).drawBitmap(drawing, 0.0f, 0.0f, null);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing != null && getWidth() > 0) {
            canvas.save();
            // For example, a 1000×500 overlay in a 500×250 view is drawn at scale 0.5 on both
            // axes.
            canvas.scale((float) getWidth() / drawing.getWidth(), (float) getHeight() / drawing.getHeight());
            canvas.drawBitmap(drawing, 0.0f, 0.0f, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, and the division below would give infinite coordinates.
        if (!drawEnabled || drawingCanvas == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // For example, a touch at x = 100 in a 500-pixel-wide view over a 1000-pixel-wide bitmap
        // lands at x = 200.
        float x = event.getX() * drawing.getWidth() / getWidth();
        float y = event.getY() * drawing.getHeight() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                if (drawListener != null) {
                    drawListener.onDrawStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(x, y);
                    // The whole path drawn so far is painted again onto the overlay on each move.
                    strokePath();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    strokePath();
                    // With the path cleared, later moves are ignored until the next down.
                    path = null;
                }
                // onDrawEnd is sent even when no path was started.
                if (drawListener != null) {
                    drawListener.onDrawEnd();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the move and up events of this gesture coming to this view.
        invalidate();
        return true;
    }

    private void strokePath() {
        if (erase) {
            // CLEAR turns the touched overlay pixels transparent, so the snapshot underneath shows
            // again; colour and alpha play no part.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
            // The alpha is set after the colour because setColor also replaces the paint's alpha
            // with the colour's own.
            paint.setColor(color);
            paint.setAlpha(alpha);
        }
        drawingCanvas.drawPath(path, paint);
    }
}
