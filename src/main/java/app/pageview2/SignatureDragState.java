package app.pageview2;

/** The local state of a signature drag: the annotation dragged and where in it the finger holds it. */
public final class SignatureDragState {
    public final SignatureAnnotation annotation;
    public final float offsetX;
    public final float offsetY;

    public SignatureDragState(SignatureAnnotation annotation, float offsetX, float offsetY) {
        this.annotation = annotation;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
