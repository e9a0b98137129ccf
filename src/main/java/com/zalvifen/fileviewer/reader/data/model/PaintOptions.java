/*
 * Mutable drawing settings: a color int, an alpha, a stroke width and an eraser flag. Every field
 * can be set, and all four take part in equals and hashCode.
 */
package com.zalvifen.fileviewer.reader.data.model;

public final class PaintOptions {

    private int color;
    private float strokeWidth;

    private int alpha;
    private boolean isEraserOn;


    /**
     * The parameters take alpha before strokeWidth, which differs from the field order. Callers
     * therefore pass (color, alpha, width, eraser).
     */
    public PaintOptions(int color, int alpha, float strokeWidth, boolean isEraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.isEraserOn = isEraserOn;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final boolean isEraserOn() {
        return this.isEraserOn;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setEraserOn(boolean isEraserOn) {
        this.isEraserOn = isEraserOn;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaintOptions)) {
            return false;
        }
        PaintOptions paintOptions = (PaintOptions) obj;
        if (this.color != paintOptions.color) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This keeps
        // equals consistent with the floatToIntBits term in hashCode.
        if (Float.compare(this.strokeWidth, paintOptions.strokeWidth) != 0) {
            return false;
        }
        if (this.alpha != paintOptions.alpha) {
            return false;
        }
        return this.isEraserOn == paintOptions.isEraserOn;
    }

    public final int hashCode() {
        // The hash folds strokeWidth bits, color, alpha and the eraser flag (1231 or 1237) with
        // factor 31. Every setter changes a hashed field, so mutating an instance used as a hash
        // key breaks lookups.
        return ((((Float.floatToIntBits(this.strokeWidth) + (this.color * 31)) * 31) + this.alpha) * 31) + (this.isEraserOn ? 1231 : 1237);
    }

    public final String toString() {
        return "PaintOptions(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", alpha=" + this.alpha + ", isEraserOn=" + this.isEraserOn + ")";
    }
}
