package app.pageview2;

import android.content.ClipData;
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
        return view.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(), state, 0);
    }
}
