// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, not on the served registry): an
// ImageView that zooms by pinch and double tap, and pans and flings while zoomed. Its gesture
// listeners are the app's own merged copies (app.pageview2.PageGestureListener / PageScaleListener),
// which reach the members below.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import app.pageview2.PageGestureListener;
import app.pageview2.PageScaleListener;

public class TouchImageView extends AppCompatImageView {
    public float currentZoom = 1.0f;
    public float minScale = 1.0f;
    public float maxScale = 3.0f;
    public ImageActionState imageActionState = ImageActionState.NONE;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public Fling fling;
    public int viewWidth;
    public int viewHeight;
    private final Matrix touchMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PageGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new PageScaleListener(this));
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setState(ImageActionState state) {
        this.imageActionState = state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /** The image fitted and centred at zoom 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || viewWidth == 0 || viewHeight == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        touchMatrix.reset();
        touchMatrix.postScale(scale, scale);
        touchMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2, (viewHeight - drawable.getIntrinsicHeight() * scale) / 2);
        currentZoom = 1.0f;
        setImageMatrix(touchMatrix);
    }

    /** Zooms by deltaScale around the focus, kept between minScale and maxScale unless stretching. */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minScale * 0.75f : minScale;
        float upper = stretchImageToSuper ? maxScale * 1.25f : maxScale;
        float origZoom = currentZoom;
        currentZoom = (float) (currentZoom * deltaScale);
        if (currentZoom > upper) {
            currentZoom = upper;
            deltaScale = upper / origZoom;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            deltaScale = lower / origZoom;
        }
        // Unlike TouchImageView, which after scaling shifts the matrix to centre the image or keep
        // its edges against the view's sides, this stub leaves the matrix as scaled, so zooming
        // out around a new focus can leave the image off centre.
        touchMatrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        setImageMatrix(touchMatrix);
    }

    /** Moves the image by dx, dy. */
    public void translateImage(float dx, float dy) {
        // The move is not clamped in this stub, unlike the library, which limits drags and flings
        // to keep the image's edges at the view's sides, so here a drag or fling can carry the
        // image past its edges.
        touchMatrix.postTranslate(dx, dy);
        setImageMatrix(touchMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        if (imageActionState == ImageActionState.NONE || imageActionState == ImageActionState.DRAG || imageActionState == ImageActionState.FLING) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(curr);
                    if (fling != null) {
                        fling.cancel();
                    }
                    setState(ImageActionState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (imageActionState == ImageActionState.DRAG && currentZoom > 1.0f) {
                        translateImage(curr.x - last.x, curr.y - last.y);
                        last.set(curr);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    setState(ImageActionState.NONE);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** A fling: the image glides on from the fling velocity until it stops or is cancelled. */
    public static class Fling implements Runnable {
        private final TouchImageView view;
        private final OverScroller scroller;
        private int currX;
        private int currY;

        public Fling(TouchImageView view, int velocityX, int velocityY) {
            this.view = view;
            view.setState(ImageActionState.FLING);
            scroller = new OverScroller(view.getContext());
            // The bounds are unlimited in this stub, whereas the library derives them from how far
            // the zoomed image overhangs the view.
            scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        public void cancel() {
            view.setState(ImageActionState.NONE);
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            if (view.currentZoom > 1.0f) {
                view.translateImage(newX - currX, newY - currY);
            }
            currX = newX;
            currY = newY;
            view.postOnAnimation(this);
        }
    }

    /** A double-tap zoom: animates to targetZoom around the tapped point over 500 ms. */
    public static class DoubleTapZoom implements Runnable {
        private static final float DURATION = 500.0f;
        private final TouchImageView view;
        private final long startTime;
        private final float startZoom;
        private final float targetZoom;
        private final float focusX;
        private final float focusY;
        private final boolean stretchImageToSuper;

        public DoubleTapZoom(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
            this.view = view;
            view.setState(ImageActionState.ANIMATE_ZOOM);
            this.startTime = System.currentTimeMillis();
            this.startZoom = view.currentZoom;
            this.targetZoom = targetZoom;
            this.focusX = focusX;
            this.focusY = focusY;
            this.stretchImageToSuper = stretchImageToSuper;
        }

        @Override
        public void run() {
            float t = Math.min(1.0f, (System.currentTimeMillis() - startTime) / DURATION);
            // Linear in time in this stub; the library eases the zoom with an
            // AccelerateDecelerateInterpolator and also moves the tapped point toward the view's
            // centre as it zooms.
            float zoom = startZoom + t * (targetZoom - startZoom);
            view.scaleImage(zoom / view.currentZoom, focusX, focusY, stretchImageToSuper);
            if (t < 1.0f) {
                view.postOnAnimation(this);
            } else {
                view.setState(ImageActionState.NONE);
            }
        }
    }
}
