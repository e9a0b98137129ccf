package app.pageview2;

import android.content.ClipData;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/** A long press on a placed signature starts dragging it, held where the finger touched it. */
public final class SignatureOnLongClickListener implements View.OnLongClickListener {
    public final SignatureAnnotation annotation;

    public SignatureOnLongClickListener(SignatureAnnotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final boolean onLongClick(View view) {
        SignatureDragState state = new SignatureDragState(this.annotation, this.annotation.startX, this.annotation.startY);
        // The page draws its own shadow (PageDragListener), so the system one is empty.
        // Mended (h7): an empty DragShadowBuilder() has 0 x 0 metrics, which startDragAndDrop refuses since API 28
        // (IllegalStateException "Drag shadow dimensions must be positive"): the long press crashed. Now a blank 1 x 1 one.
        View.DragShadowBuilder shadow = new View.DragShadowBuilder() {
            @Override
            public void onProvideShadowMetrics(Point size, Point touch) {
                size.set(1, 1);
            }

            @Override
            public void onDrawShadow(Canvas canvas) {
            }
        };
        return view.startDragAndDrop(ClipData.newPlainText("", ""), shadow, state, 0);
    }
}
