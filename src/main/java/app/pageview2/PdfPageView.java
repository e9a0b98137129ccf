/*
 * Shows one PDF page drawn into a bitmap that fits the view, with the page's signature annotations
 * in the same layer, and handles pinch zoom, scrolling and selection. The first time the view gets
 * a non-zero size, renderPage draws the page and builds the two matrices that annotations and the
 * touch and drag listeners use to convert between page-layer pixels and page units. Zoom scales
 * the page layer about its top-left corner and scrolls the content view to compensate, always
 * clamped to maxScrollX/maxScrollY. computeScroll moves a running fling of the scroller, and
 * select deselects every selected annotation of the page before selecting a new one.
 */
package app.pageview2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

/**
 * One PDF page on screen: the page rendered to fit the view, with the signatures placed on it
 * above. It zooms by pinch (1 to 3 times), scrolls and flings while zoomed, and takes signatures
 * dragged on it. toPageCoordinatesMatrix maps view pixels to page (PDF) units, and
 * getToViewCoordinatesMatrix the other way.
 */
public final class PdfPageView extends FrameLayout {
    /**
     * Upper bound of zoomBy; the lower bound is 1, the unzoomed fit.
     */
    public static final float MAX_ZOOM = 3.0f;
    public final Context context;
    public final PdfPage page;
    /** Scrolls the page while zoomed. */
    public final FrameLayout contentView;
    /** The page layer: the page image and the signatures, in one coordinate space. */
    public final RelativeLayout pageView;
    /** Where a dragged signature's shadow is drawn. */
    public final RelativeLayout dragLayer;
    public final ImageView imageView;
    public final OverScroller scroller;
    /**
     * Identity until renderPage replaces both matrices; the two are kept as exact inverses of each
     * other.
     */
    public Matrix toPageCoordinatesMatrix = new Matrix();
    public Matrix toViewCoordinatesMatrix = new Matrix();
    /**
     * Empty until the first render; getVisibleRect falls back to it.
     */
    public RectF imageContentRect = new RectF();
    /**
     * Null means the page is not drawn yet; onSizeChanged renders only in that case, so later size
     * changes keep the first render and its matrices.
     */
    public Bitmap bitmap;
    public float zoom = 1.0f;
    public float dragX = -1.0f;
    public float dragY = -1.0f;
    public ImageView dragShadow;
    public long lastScaleEndTime;
    public boolean scrollSkipEnabled;
    public boolean skipNextScroll;
    public SignatureAnnotation selectedAnnotation;
    public View selectionView;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public PdfPageView(Context context, PdfPage page) {
        super(context);
        this.context = context;
        this.page = page;
        this.scroller = new OverScroller(context);
        this.contentView = new FrameLayout(context);
        this.pageView = new RelativeLayout(context);
        // Same object as pageView, so a drag shadow sits in page-layer coordinates and scales with
        // the zoom like the signatures.
        this.dragLayer = this.pageView;
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.pageView.addView(this.imageView);
        // -1 is MATCH_PARENT for both sizes.
        this.contentView.addView(this.pageView, new FrameLayout.LayoutParams(-1, -1));
        addView(this.contentView, new FrameLayout.LayoutParams(-1, -1));
        this.gestureDetector = new GestureDetector(context, new PageGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new PageScaleListener(this));
        this.pageView.setOnDragListener(new PageDragListener(this));
        // The signing screen places a signature on the page that has focus (the pager's focused child).
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && this.bitmap == null) {
            renderPage(w, h);
        }
    }

    /**
     * Renders the page to fit w × h, centred on the other axis, sets both matrices from the
     * rectangle it fills, and shows the page's signatures.
     */
    public final void renderPage(int w, int h) {
        SizeF size = this.page.getSize();
        float aspectRatio = size.getWidth() / size.getHeight();
        float width;
        float height;
        // Fits the page's aspect ratio into w × h: for a 612 × 792 page in a 1080 × 1920 view,
        // 0.773 ≥ 0.5625, so width = 1080, height = 1397.6, and the page is centred vertically
        // with top = 261.2, left = 0.
        if (aspectRatio >= (float) w / (float) h) {
            width = w;
            height = width / aspectRatio;
        } else {
            height = h;
            width = height * aspectRatio;
        }
        float left = (w - width) / 2.0f;
        float top = (h - height) / 2.0f;
        this.imageContentRect = new RectF(left, top, left + width, top + height);
        // At least 1 × 1, because createBitmap rejects a zero width or height.
        this.bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), Bitmap.Config.ARGB_8888);
        // Filled white first so that parts of the page the render leaves transparent show as
        // white.
        this.bitmap.eraseColor(0xFFFFFFFF);
        this.page.render(this.bitmap);
        this.imageView.setImageBitmap(this.bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(width), Math.round(height));
        params.leftMargin = Math.round(left);
        params.topMargin = Math.round(top);
        this.imageView.setLayoutParams(params);

        // View to page: subtract the image's offset, then scale pixels to page units; with the
        // numbers above, view point (540, 261.2) maps to page point (306, 0).
        this.toPageCoordinatesMatrix = new Matrix();
        this.toPageCoordinatesMatrix.postTranslate(-left, -top);
        this.toPageCoordinatesMatrix.postScale(size.getWidth() / width, size.getHeight() / height);
        // Page to view is the same steps inverted and reversed: scale first, then add the offset.
        this.toViewCoordinatesMatrix = new Matrix();
        this.toViewCoordinatesMatrix.postScale(width / size.getWidth(), height / size.getHeight());
        this.toViewCoordinatesMatrix.postTranslate(left, top);

        // One annotation per field; clearSelection later reaches them through each field's
        // annotation reference, not through this loop.
        for (int i = 0; i < this.page.annotations.size(); i++) {
            new SignatureAnnotation(this.context, this, (SignatureField) this.page.annotations.get(i));
        }
    }

    public final PdfPage getPage() {
        return this.page;
    }

    public final RelativeLayout getPageView() {
        return this.pageView;
    }

    public final Matrix getToViewCoordinatesMatrix() {
        return this.toViewCoordinatesMatrix;
    }

    /** The rectangle the page image fills, in page-layer pixels. */
    public final RectF getImageContentRect() {
        return this.imageContentRect;
    }

    /** The part of the page image now on screen, in page-layer pixels. */
    public final RectF getVisibleRect() {
        // Scroll offsets are in zoomed pixels and the page layer is scaled about (0, 0), so
        // dividing by zoom gives page-layer pixels: at zoom 2 with scrollX 540 and width 1080, the
        // visible span is 270 to 810.
        float left = this.contentView.getScrollX() / this.zoom;
        float top = this.contentView.getScrollY() / this.zoom;
        RectF visible = new RectF(left, top, left + getWidth() / this.zoom, top + getHeight() / this.zoom);
        // intersect shrinks visible to the overlap; with no overlap the whole image rectangle is
        // returned.
        if (!visible.intersect(this.imageContentRect)) {
            return new RectF(this.imageContentRect);
        }
        return visible;
    }

    public final void clearSelection() {
        for (int i = 0; i < this.page.annotations.size(); i++) {
            SignatureAnnotation annotation = ((SignatureField) this.page.annotations.get(i)).annotation;
            // Fields whose annotation has not been created are skipped.
            if (annotation != null && annotation.selected) {
                annotation.deselect();
            }
        }
        this.selectedAnnotation = null;
        this.selectionView = null;
    }

    public final void select(SignatureAnnotation annotation) {
        clearSelection();
        annotation.select();
        this.selectedAnnotation = annotation;
        this.selectionView = annotation.wrapper;
    }

    /** Shows the annotation again from its field, after the field was moved or resized. */
    public final void refreshAnnotation(SignatureAnnotation annotation) {
        // The field is read from the view's tag before that view is removed from the page layer.
        SignatureField field = (SignatureField) annotation.signatureView.getTag();
        if (annotation.selected) {
            annotation.deselect();
        }
        this.pageView.removeView(annotation.signatureView);
        // The annotation is rebuilt from the updated field and then selected, so the new view
        // shows the new rectangle.
        select(new SignatureAnnotation(this.context, this, field));
    }

    /** A tap on the page outside every signature clears the selection. */
    public static void handleTap(PdfPageView view, MotionEvent event, boolean longPress) {
        view.clearSelection();
    }

    public static int maxScrollX(PdfPageView view) {
        // Zoomed width minus view width: at width 1080 and zoom 2 the limit is 1080; at zoom 1 it
        // is 0.
        return Math.max(0, Math.round(view.getWidth() * view.zoom) - view.getWidth());
    }

    public static int maxScrollY(PdfPageView view) {
        return Math.max(0, Math.round(view.getHeight() * view.zoom) - view.getHeight());
    }

    public final void scrollToPosition(int x, int y) {
        this.contentView.scrollTo(Math.max(0, Math.min(x, maxScrollX(this))), Math.max(0, Math.min(y, maxScrollY(this))));
    }

    private float zoomFocusX;
    private float zoomFocusY;

    public final void startZoom(float focusX, float focusY) {
        // Stops any running fling so computeScroll does not move the page while the pinch is
        // running.
        this.scroller.forceFinished(true);
        this.zoomFocusX = focusX;
        this.zoomFocusY = focusY;
    }

    public final void zoomBy(float factor) {
        // The factor is clamped, so at a limit the ratio becomes 1 and the scroll stays put.
        float newZoom = Math.max(1.0f, Math.min(MAX_ZOOM, this.zoom * factor));
        float ratio = newZoom / this.zoom;
        // Keeps the content under the focus point fixed: scroll + focus is the zoomed content
        // position, scaled by ratio, minus focus; zooming from 1 to 2 at focusX 300 with scrollX 0
        // gives newScrollX 300.
        int newScrollX = Math.round((this.contentView.getScrollX() + this.zoomFocusX) * ratio - this.zoomFocusX);
        int newScrollY = Math.round((this.contentView.getScrollY() + this.zoomFocusY) * ratio - this.zoomFocusY);
        this.zoom = newZoom;
        this.pageView.setPivotX(0.0f);
        this.pageView.setPivotY(0.0f);
        this.pageView.setScaleX(newZoom);
        this.pageView.setScaleY(newZoom);
        scrollToPosition(newScrollX, newScrollY);
    }

    public final void endZoom() {
        // Re-clamps the current scroll to the limits of the final zoom.
        scrollToPosition(this.contentView.getScrollX(), this.contentView.getScrollY());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // True while the fling runs; postInvalidateOnAnimation brings the next frame, which calls
        // computeScroll again.
        if (this.scroller.computeScrollOffset()) {
            scrollToPosition(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, and the gesture detector is called before the || so
        // it also always runs.
        boolean handled = this.scaleDetector.onTouchEvent(event);
        handled = this.gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
