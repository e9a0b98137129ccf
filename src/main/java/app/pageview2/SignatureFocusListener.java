package app.pageview2;

import android.view.View;

/** A placed signature that gains focus (as a new one does) becomes the selected one. */
public final class SignatureFocusListener implements View.OnFocusChangeListener {
    public final SignatureAnnotation annotation;
    public final int kind;

    public SignatureFocusListener(SignatureAnnotation annotation, int kind) {
        this.annotation = annotation;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !this.annotation.selected) {
            this.annotation.host.select(this.annotation);
        }
    }
}
