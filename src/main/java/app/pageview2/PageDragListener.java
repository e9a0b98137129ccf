/*
 * Moves a signature annotation on a PdfPageView by drag and drop. While the pointer moves, a
 * translucent bitmap copy of the signature follows it and is held inside the page image's content
 * rect. The drop records the point, and the end of the drag places the annotation's wrapper there,
 * clamps it, and writes the new page-space rect into its SignatureField. The view's dragX/dragY
 * carry the pointer between events, with -1 in both meaning no position; the start and enter
 * events set that marker. Each event's local state must be a SignatureDragState holding the
 * annotation and the grab offset inside it.
 */
package app.pageview2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class PageDragListener implements View.OnDragListener {
    public final PdfPageView view;

    public PageDragListener(PdfPageView pdfPageView) {
        this.view = pdfPageView;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // ACTION_DRAG_STARTED: clear any position left from an earlier drag so the end step cannot
        // reuse it.
        if (action == 1) {
            PdfPageView pdfPageView = this.view;
            pdfPageView.dragX = -1.0f;
            pdfPageView.dragY = -1.0f;
        } else if (action != 2) {
            // ACTION_DROP: keep the raw drop point; it is clamped at drag end.
            if (action == 3) {
                PdfPageView pdfPageView2 = this.view;
                pdfPageView2.dragX = dragEvent.getX();
                pdfPageView2.dragY = dragEvent.getY();
            } else if (action == 4) {
                PdfPageView pdfPageView3 = this.view;
                if (!(pdfPageView3.dragX == -1.0f && pdfPageView3.dragY == -1.0f)) {
                    SignatureDragState dragState = (SignatureDragState) dragEvent.getLocalState();
                    SignatureAnnotation signatureAnnotation = dragState.annotation;
                    View view2 = signatureAnnotation.signatureView;
                    PdfPageView pdfPageView4 = this.view;
                    // The wrapper's top-left is the pointer minus the offset where the signature
                    // was grabbed.
                    float f = pdfPageView4.dragX - dragState.offsetX;
                    float f2 = pdfPageView4.dragY - dragState.offsetY;
                    view2.getWidth();
                    view2.getHeight();
                    RectF rectF = new RectF(f, f2, f + ((float) signatureAnnotation.wrapper.getWidth()), f2 + ((float) signatureAnnotation.wrapper.getHeight()));
                    RectF imageContentRect = this.view.getImageContentRect();
                    // Pull the wrapper back inside the image on each axis. Example: content left
                    // 20, right 500, wrapper width 120 and f = 450 give f = 500 - 120 = 380.
                    if (!imageContentRect.contains(rectF)) {
                        if (f < imageContentRect.left) {
                            f = imageContentRect.left;
                        } else if (f > imageContentRect.right - ((float) signatureAnnotation.wrapper.getWidth())) {
                            f = imageContentRect.right - ((float) signatureAnnotation.wrapper.getWidth());
                        }
                        if (f2 < imageContentRect.top) {
                            f2 = imageContentRect.top;
                        } else if (f2 > imageContentRect.bottom - ((float) signatureAnnotation.wrapper.getHeight())) {
                            f2 = imageContentRect.bottom - ((float) signatureAnnotation.wrapper.getHeight());
                        }
                    }
                    signatureAnnotation.wrapper.setX(f);
                    signatureAnnotation.wrapper.setY(f2);
                    // 0 is View.VISIBLE; the location step hid both views while the shadow stood
                    // in for them.
                    signatureAnnotation.wrapper.setVisibility(0);
                    view2.setVisibility(0);
                    // The stored rect uses the signature view's size, not the wrapper's, truncated
                    // to whole pixels, then mapped from view to page coordinates.
                    RectF rectF2 = new RectF((float) ((int) f), (float) ((int) f2), (float) ((int) (f + ((float) view2.getWidth()))), (float) ((int) (f2 + ((float) view2.getHeight()))));
                    this.view.toPageCoordinatesMatrix.mapRect(rectF2);
                    SignatureField signatureField = (SignatureField) view2.getTag();
                    // A stroke width of 0 leaves the field's stroke unchanged.
                    PdfPage.applyLayout(signatureField, rectF2, 0.0f);
                    this.view.refreshAnnotation(signatureAnnotation);
                    ImageView imageView = this.view.dragShadow;
                    // Drop the shadow so the next drag builds a fresh one from the current
                    // signature.
                    if (imageView != null) {
                        imageView.setVisibility(4);
                        this.view.dragLayer.removeView(this.view.dragShadow);
                        this.view.dragShadow = null;
                    }
                }
            } else if (action == 5) {
                // ACTION_DRAG_ENTERED: reset to the no-position marker.
                PdfPageView pdfPageView5 = this.view;
                pdfPageView5.dragX = -1.0f;
                pdfPageView5.dragY = -1.0f;
            }
        } else {
            // ACTION_DRAG_LOCATION: track the pointer and move the shadow.
            PdfPageView pdfPageView6 = this.view;
            SignatureDragState dragState2 = (SignatureDragState) dragEvent.getLocalState();
            SignatureAnnotation signatureAnnotation2 = dragState2.annotation;
            View view3 = signatureAnnotation2.signatureView;
            pdfPageView6.dragX = dragEvent.getX();
            pdfPageView6.dragY = dragEvent.getY();
            // First location event of a drag: select the annotation, hide its real views, and draw
            // the signature into an ARGB bitmap shown at alpha 180 of 255 in the drag layer.
            if (pdfPageView6.dragShadow == null) {
                pdfPageView6.clearSelection();
                signatureAnnotation2.select();
                signatureAnnotation2.wrapper.setVisibility(4);
                signatureAnnotation2.signatureView.setVisibility(4);
                if (pdfPageView6.dragShadow == null) {
                    Bitmap createBitmap = Bitmap.createBitmap(view3.getWidth(), view3.getHeight(), Bitmap.Config.ARGB_8888);
                    view3.draw(new Canvas(createBitmap));
                    pdfPageView6.dragShadow = new ImageView(pdfPageView6.context);
                    pdfPageView6.dragShadow.setImageBitmap(createBitmap);
                    pdfPageView6.dragShadow.setImageAlpha(180);
                    pdfPageView6.dragShadow.setLayoutParams(new RelativeLayout.LayoutParams(view3.getWidth(), view3.getHeight()));
                    pdfPageView6.dragLayer.addView(pdfPageView6.dragShadow);
                }
            }
            // Shadow rect at the pointer minus the grab offset, then shifted inside the image.
            // Example: content right 500, view width 100 and a pointer-based left of 450 (right
            // 550) give left 400; only left and top are read afterwards.
            RectF rectF3 = new RectF(pdfPageView6.dragX - dragState2.offsetX, pdfPageView6.dragY - dragState2.offsetY, ((float) view3.getWidth()) + pdfPageView6.dragX - dragState2.offsetX, ((float) view3.getHeight()) + pdfPageView6.dragY - dragState2.offsetY);
            RectF imageContentRect2 = pdfPageView6.getImageContentRect();
            if (rectF3.left < imageContentRect2.left) {
                rectF3.left = imageContentRect2.left;
            } else if (rectF3.right > imageContentRect2.right) {
                rectF3.left = imageContentRect2.right - rectF3.width();
            }
            if (rectF3.top < imageContentRect2.top) {
                rectF3.top = imageContentRect2.top;
            } else if (rectF3.bottom > imageContentRect2.bottom) {
                rectF3.top = imageContentRect2.bottom - rectF3.height();
            }
            // Store the clamped position as pointer coordinates again, so the end step and the
            // next event start from a point inside the image.
            pdfPageView6.dragX = rectF3.left + dragState2.offsetX;
            pdfPageView6.dragY = rectF3.top + dragState2.offsetY;
            if (pdfPageView6.dragShadow != null) {
                pdfPageView6.dragShadow.setX(pdfPageView6.dragX - dragState2.offsetX);
                pdfPageView6.dragShadow.setY(pdfPageView6.dragY - dragState2.offsetY);
            }
        }
        // Returning true for every event, including the start, keeps this listener receiving the
        // rest of the drag.
        return true;
    }
}
