/*
 * Handles touches on a placed signature and on its resize handle. The signature's touch-down point
 * is stored on the annotation, and the long-press listener uses it as the drag offset. Each move
 * of the handle writes a new page rectangle to the field and has the page rebuild the annotation.
 */
package app.pageview2;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a placed signature. Kind 0 is the signature itself: the touch point is kept (it is
 * where a drag holds it) and a tap selects it. Kind 1 is its drag handle: dragging it sideways
 * resizes the signature, keeping its shape.
 */
public final class SignatureTouchListener implements View.OnTouchListener {
    public final SignatureAnnotation annotation;
    public final int kind;

    public SignatureTouchListener(SignatureAnnotation annotation, int kind) {
        this.annotation = annotation;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SignatureAnnotation annotation = this.annotation;
        if (this.kind == 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // View-local coordinates, so they measure where inside the signature the finger
                // is.
                annotation.startX = event.getX();
                annotation.startY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !annotation.selected) {
                annotation.host.select(annotation);
            }
            // False lets the view's own click and long-click handling still receive the event.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X, so the reference does not shift as the rebuilt view moves.
                annotation.startX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // dx counts only the movement since the last event, because startX is updated each
                // time.
                float dx = event.getRawX() - annotation.startX;
                annotation.startX = event.getRawX();
                int width = annotation.signatureView.getSignatureViewWidth();
                int height = annotation.signatureView.getSignatureViewHeight();
                // Width is at least 40 pixels and height keeps the ratio: width 200, height 100,
                // dx 30 gives 230 × 115; Math.max(1, width) avoids dividing by zero.
                float newWidth = Math.max(40.0f, width + dx);
                float newHeight = newWidth * height / Math.max(1, width);
                SignatureField field = (SignatureField) annotation.signatureView.getTag();
                // The wrapper's position is in page-layer pixels, so the host's matrix converts
                // the new rectangle to page units.
                RectF rect = new RectF(annotation.wrapper.getX(), annotation.wrapper.getY(), annotation.wrapper.getX() + newWidth, annotation.wrapper.getY() + newHeight);
                annotation.host.toPageCoordinatesMatrix.mapRect(rect);
                PdfPage.applyLayout(field, rect, 0.0f);
                annotation.host.refreshAnnotation(annotation);
                return true;
            }
            default:
                // Every other action is consumed so that the handle keeps receiving the gesture.
                return true;
        }
    }
}
