/*
 * Shows one SignatureField as views inside a PdfPageView and switches them between unselected and
 * selected layouts. Unselected, the signature view sits directly in the page view. select() moves
 * it into a RelativeLayout wrapper with a drag handle at the right, and deselect() moves it back,
 * carrying the position across. Construction links the field back to this object, recomputes the
 * field's page-space width and stroke from the built view, and adds the field to the page's list
 * if absent. Touch, long-click and focus listeners attached here drive selection and dragging, and
 * PageDragListener moves the wrapper.
 */
package app.pageview2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureView;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureViewFactory;
import com.documentreader.documentviewer.office.R;

public final class SignatureAnnotation {
    public SignatureView signatureView;
    public RelativeLayout wrapper;
    public PdfPageView host;
    public Context context;
    public boolean selected = false;
    public boolean active;
    public ImageButton dragHandle;
    public float startX;
    public float startY;
    public boolean ready;
    public float scale;

    public SignatureAnnotation(Context context, PdfPageView host, SignatureField field){
        SignatureView signatureView2 = null;
        this.wrapper = null;
        this.context = null;
        this.signatureView = null;
        this.active = false;
        this.dragHandle = null;
        this.startX = 0.0f;
        this.startY = 0.0f;
        this.ready = false;
        this.host = null;
        this.scale = 0.0f;
        this.context = context;
        this.host = host;
        // The back-link lets code that holds only the field reach this annotation.
        field.annotation = this;
        switch (field.type) {
            case PDSElementTypeSignature:
                signatureView2 = SignatureViewFactory.createSignatureView(context, field, host.getToViewCoordinatesMatrix());
                RectF rectF = field.rect;
                float left = rectF.left;
                float top = rectF.top;
                float f = signatureView2.getSignatureViewWidth();
                // The field's right edge is recomputed from the view's width converted into page
                // units. Example: if the page matrix halves lengths, a 300 px view with left 40
                // gives right 190; top and bottom are kept.
                float mapRadius = host.toPageCoordinatesMatrix.mapRadius(f) + left;
                float f2 = field.rect.bottom;
                field.rect = new RectF(left, top, mapRadius, f2);
                // The stroke width is converted into page units the same way.
                field.strokeWidth = host.toPageCoordinatesMatrix.mapRadius(signatureView2.getStrokeWidth());
                signatureView2.setFocusable(true);
                signatureView2.setFocusableInTouchMode(true);
                signatureView2.setClickable(true);
                signatureView2.setLongClickable(true);
                this.dragHandle = new ImageButton(context);
                this.dragHandle.setImageResource(R.drawable.ic_signature_drag);
                this.dragHandle.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP));
                this.dragHandle.setBackgroundColor(0);
                this.dragHandle.setPadding(0, 0, 0, 0);
                // The handle wraps its content, aligned to the wrapper's right edge (rule 11) and
                // centred vertically (rule 15).
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(11);
                layoutParams.addRule(15);
                this.dragHandle.setLayoutParams(layoutParams);
                // Measured and laid out now so select() can read its measured width before it is
                // ever attached.
                this.dragHandle.measure(Math.round(-2.0f), Math.round(-2.0f));
                this.dragHandle.layout(0, 0, this.dragHandle.getMeasuredWidth(), this.dragHandle.getMeasuredHeight());
                this.wrapper = new RelativeLayout(context);
                this.wrapper.setFocusable(false);
                this.wrapper.setFocusableInTouchMode(false);
                // Listener variant 1 drives the handle; the signature view uses variant 0.
                this.dragHandle.setOnTouchListener(new SignatureTouchListener(this, 1));
                break;
            case PDSElementTypeImage:
                Matrix toViewCoordinatesMatrix = host.getToViewCoordinatesMatrix();
                RectF rectF2 = field.rect;
                RectF rectF3 = new RectF(rectF2);
                if (toViewCoordinatesMatrix != null) {
                    toViewCoordinatesMatrix.mapRect(rectF3);
                }
                rectF3.height();
                // Image elements have no view to show; this path always fails.
                try {
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw null;
                }
            default:
                break;
        }
        this.signatureView = signatureView2;
        // The tag is how the drag code finds the field from the view.
        host.getPageView().addView(this.signatureView);
        this.signatureView.setTag(field);
        boolean z = false;
        // Reference comparison, so a field already in the page's list is not added again when an
        // annotation is built for it a second time.
        for (int i = 0; i < host.getPage().annotations.size(); i++) {
            if (((SignatureField) host.getPage().annotations.get(i)) == ((SignatureField) this.signatureView.getTag())) {
                z = true;
            }
        }
        if (!z) {
            host.getPage().annotations.add(field);
        }
        this.signatureView.setOnLongClickListener(new SignatureOnLongClickListener(this));
        this.signatureView.setOnTouchListener(new SignatureTouchListener(this, 0));
        this.signatureView.setOnFocusChangeListener(new SignatureFocusListener(this, 1));
    }

    /**
     * true paints the stroke in the highlight colour; false restores the view's own colour.
     */
    public final void updateStroke(boolean z) {
        int highlightColor = 0;
        if (z) {
            highlightColor = this.context.getResources().getColor(R.color.primary1);
        }
        SignatureView signatureView2 = this.signatureView;
        if (signatureView2 instanceof SignatureView) {
            this.signatureView.setStrokeColor(z ? highlightColor : signatureView2.getActualColor());
        } else if ((Object) signatureView2 instanceof ImageView) {
        }
    }

    public final void deselect() {
        updateStroke(false);
        // Only acts while the wrapper is on the page; a repeated deselect just resets the stroke
        // and background.
        if (this.wrapper.getParent() == this.host.getPageView()) {
            // Inside the wrapper the view sits at 0,0, so the wrapper's position is copied back
            // before the view returns to the page.
            this.signatureView.setX(this.wrapper.getX());
            this.signatureView.setY(this.wrapper.getY());
            this.host.getPageView().removeView(this.wrapper);
            this.wrapper.removeView(this.dragHandle);
            if (this.signatureView.getParent() == this.wrapper) {
                this.wrapper.removeView(this.signatureView);
                this.host.getPageView().addView(this.signatureView);
                // Restores the focus listener removed in select().
                this.signatureView.setOnFocusChangeListener(new SignatureFocusListener(this, 1));
            }
        }
        this.signatureView.setBackground(null);
        this.selected = false;
    }

    public final void select() {
        updateStroke(true);
        // Skipped when already selected, so only the stroke and border are reapplied.
        if (this.wrapper.getParent() == null) {
            if (this.signatureView.getParent() == this.host.getPageView()) {
                // The focus listener stays detached while the view lives inside the wrapper.
                this.signatureView.setOnFocusChangeListener(null);
                this.host.getPageView().removeView(this.signatureView);
                this.wrapper.addView(this.signatureView);
            }
            this.wrapper.addView(this.dragHandle);
            // The wrapper takes over the view's page position, and the view then sits at the
            // wrapper's origin.
            this.wrapper.setX(this.signatureView.getX());
            this.wrapper.setY(this.signatureView.getY());
            this.signatureView.setX(0.0f);
            this.signatureView.setY(0.0f);
            View view = this.signatureView;
            // The wrapper is as wide as the signature plus half the handle, so the handle overlaps
            // the right edge. Example: a 300 px signature and a 48 px handle give 324.
            this.wrapper.setLayoutParams((view instanceof SignatureView ? new RelativeLayout.LayoutParams(((SignatureView) view).getSignatureViewWidth() + (this.dragHandle.getMeasuredWidth() / 2), ((SignatureView) this.signatureView).getSignatureViewHeight()) : new RelativeLayout.LayoutParams(view.getLayoutParams().width + (this.dragHandle.getMeasuredWidth() / 2), this.signatureView.getLayoutParams().height)));
            this.host.getPageView().addView(this.wrapper);
        }
        // A 2 px border in the highlight colour marks the selection; deselect() clears it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(2, this.context.getResources().getColor(R.color.primary1));
        this.signatureView.setBackground(gradientDrawable);
        this.selected = true;
    }
}
