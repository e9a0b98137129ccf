package app.pageview2;

import android.graphics.RectF;

import java.io.File;

/**
 * A signature placed on a page: the saved signature file it shows, its rectangle in page (PDF)
 * units, its stroke width in page units, and the annotation that shows it.
 */
public final class SignatureField {
    public final File file;
    public final FieldType type;
    public RectF rect = new RectF();
    public float strokeWidth;
    public SignatureAnnotation annotation;

    public SignatureField(File file) {
        this.file = file;
        this.type = FieldType.PDSElementTypeSignature;
    }
}
