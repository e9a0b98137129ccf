package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The snapshot editor: the image (DrawImageView, drawn on in draw or erase mode) under a crop
 * window (CropOverlayViewS). getCroppedImage() cuts the image, strokes included, to the window.
 */
public final class CropImageViewS extends FrameLayout {
    public final DrawImageView a;
    public final CropOverlayViewS cropOverlay;
    public boolean croped;

    public CropImageViewS(Context context) {
        this(context, null);
    }

    public CropImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a = new DrawImageView(context);
        this.cropOverlay = new CropOverlayViewS(context);
        addView(this.a, new FrameLayout.LayoutParams(-2, -2));
        addView(this.cropOverlay, new FrameLayout.LayoutParams(-1, -1));
    }

    public final DrawImageView getImageView() {
        return this.a;
    }

    public final void setCroped(boolean croped) {
        this.croped = croped;
    }

    /** Shows bitmap fitted into this view, with the crop window over all of it. */
    public final void setImageBitmap(Bitmap bitmap) {
        this.a.setImageBitmap(bitmap);
        if (bitmap == null) {
            return;
        }
        post(() -> fitImage(bitmap));
    }

    private void fitImage(Bitmap bitmap) {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        if (!(scale > 0.0f)) {
            scale = 1.0f;
        }
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        this.a.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        this.cropOverlay.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        this.cropOverlay.cropWindowHandler.widthScale = (float) width / bitmap.getWidth();
        this.cropOverlay.cropWindowHandler.heightScale = (float) height / bitmap.getHeight();
        this.cropOverlay.setBounds(new RectF(0.0f, 0.0f, width, height));
    }

    /** The image with its strokes, as it is now. */
    public final Bitmap getCurrentImage() {
        return this.a.getImageWithDrawing();
    }

    /** The current image cut to the crop window. */
    public final Bitmap getCroppedImage() {
        Bitmap image = getCurrentImage();
        if (image == null) {
            return null;
        }
        RectF edges = this.cropOverlay.cropWindowHandler.getRect();
        float sx = this.cropOverlay.cropWindowHandler.widthScale;
        float sy = this.cropOverlay.cropWindowHandler.heightScale;
        int left = Math.max(0, Math.round(edges.left / sx));
        int top = Math.max(0, Math.round(edges.top / sy));
        int right = Math.min(image.getWidth(), Math.round(edges.right / sx));
        int bottom = Math.min(image.getHeight(), Math.round(edges.bottom / sy));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(image, left, top, right - left, bottom - top);
    }

    public final void setShowCropOverlay(boolean show) {
        this.cropOverlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // Drawing and erasing happen while the crop window is hidden.
        this.a.drawEnabled = !show;
    }

    public final void setWidthStroke(float width) {
        this.a.setStrokeWidth(width);
    }

    public final void setModeErase(boolean erase) {
        this.a.erase = erase;
    }
}
