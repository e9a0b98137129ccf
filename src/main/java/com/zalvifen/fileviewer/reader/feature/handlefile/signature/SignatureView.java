/*
 * Works in one of two modes, set by the constructor. Editable (attribute constructor): touch
 * points gather in a growing buffer, and on up they are trimmed into a new stroke. Read-only
 * (SignatureData constructor): the saved strokes are drawn with every coordinate multiplied by
 * scale, and the view measures itself at a fixed size. onDraw rebuilds a single Path from every
 * stroke on each frame and draws it with one paint, so all strokes share one colour and width.
 * toData packs the strokes, actualColor, stroke width and current view size, which
 * SignatureViewFactory later uses to scale the drawing.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A hand-drawn signature. Drawn by finger on the signature screen (editable), or shown from saved
 * SignatureData, scaled, in the list and on a PDF page.
 */
public final class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each array holds x, y pairs back to back, in unscaled view pixels.
     */
    private final ArrayList<float[]> strokes = new ArrayList<>();
    /**
     * Buffer of the stroke in progress, with spare capacity; only the first currentLength values
     * count, and it is null when no stroke is under way.
     */
    private float[] current;
    private int currentLength;
    private final boolean editable;
    /**
     * The colour saved by toData; setStrokeColor changes it only when editable, so a read-only
     * view can be tinted without changing its recorded colour.
     */
    private int actualColor = Color.BLACK;
    /**
     * Multiplies every point when the path is built; it stays 1 for the editable view.
     */
    private float scale = 1.0f;
    private int signatureViewWidth;
    private int signatureViewHeight;

    public SignatureView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.editable = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(actualColor);
        paint.setStrokeWidth(8.0f);
    }

    /** Shows saved data scaled by scale, at width × height pixels; not editable. */
    public SignatureView(Context context, SignatureData data, float scale, int width, int height) {
        super(context);
        this.editable = false;
        this.scale = scale;
        this.actualColor = data.color;
        this.signatureViewWidth = width;
        this.signatureViewHeight = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(data.color);
        // The width is scaled with the points so thickness keeps its proportion; width 8 at scale
        // 0.5 draws 4 pixels.
        paint.setStrokeWidth(data.strokeWidth * scale);
        strokes.addAll(data.strokes);
    }

    public final void setStrokeColor(int color) {
        if (editable) {
            actualColor = color;
        }
        paint.setColor(color);
        invalidate();
    }

    /** The colour the signature was drawn in (the shown colour may differ while selected). */
    public final int getActualColor() {
        return actualColor;
    }

    public final float getStrokeWidth() {
        return paint.getStrokeWidth();
    }

    public final void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** The size the view is shown at; before layout, the size it was made for. */
    public final int getSignatureViewWidth() {
        return getWidth() > 0 ? getWidth() : signatureViewWidth;
    }

    public final int getSignatureViewHeight() {
        return getHeight() > 0 ? getHeight() : signatureViewHeight;
    }

    public final boolean isEmpty() {
        return strokes.isEmpty();
    }

    public final void clear() {
        strokes.clear();
        current = null;
        invalidate();
    }

    /** The drawing as saved data, in this view's pixels. */
    public final SignatureData toData() {
        SignatureData data = new SignatureData();
        data.strokes.addAll(strokes);
        data.color = actualColor;
        data.strokeWidth = paint.getStrokeWidth();
        // These come from the laid-out size, so before layout they are 0, and the factory then
        // falls back to a scale of 1.
        data.width = getWidth();
        data.height = getHeight();
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!editable) {
            // Ignores the parent's measure specs so the read-only view always takes the size it
            // was built for.
            setMeasuredDimension(signatureViewWidth, signatureViewHeight);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        for (float[] stroke : strokes) {
            addStroke(path, stroke, stroke.length);
        }
        if (current != null) {
            // currentLength, not the array length, bounds the in-progress stroke, since the tail
            // of the buffer is unused.
            addStroke(path, current, currentLength);
        }
        canvas.drawPath(path, paint);
    }

    private void addStroke(Path path, float[] points, int length) {
        // Fewer than one full pair draws nothing.
        if (length < 2) {
            return;
        }
        path.moveTo(points[0] * scale, points[1] * scale);
        if (length == 2) {
            // A tap gets a 0.1-pixel segment, which the round cap draws as a dot.
            path.lineTo(points[0] * scale + 0.1f, points[1] * scale);
        }
        // The i + 1 < length test ignores a trailing lone value; a length of 6 gives the pairs at
        // indices 0, 2 and 4.
        for (int i = 2; i + 1 < length; i += 2) {
            path.lineTo(points[i] * scale, points[i + 1] * scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 64 floats hold 32 points before the first growth.
                current = new float[64];
                currentLength = 0;
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event can batch several earlier samples; they are added in order before
                // the latest one, so fast strokes keep their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(x, y);
                // The final point is already appended, so the trimmed copy holds exactly
                // currentLength values.
                float[] stroke = new float[currentLength];
                System.arraycopy(current, 0, stroke, 0, currentLength);
                strokes.add(stroke);
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the stroke in progress without saving it.
                current = null;
                break;
            default:
                // Other actions are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        if (current == null) {
            return;
        }
        // A full buffer doubles; 64 floats become 128 once a 33rd point arrives.
        if (currentLength + 2 > current.length) {
            float[] bigger = new float[current.length * 2];
            System.arraycopy(current, 0, bigger, 0, currentLength);
            current = bigger;
        }
        current[currentLength++] = x;
        current[currentLength++] = y;
    }
}
