/*
 * Receives a colour chosen in a colour picker and applies it to the snapshot editor, storing it on
 * the activity and pushing it to the crop view's drawing object.
 */
package app.share;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

import colorpicker.ColorPickerBuilder;

public final class ColorPickListener {
    public final SnapDocActivity activity;
    public final ColorPickerBuilder colorPicker;

    public ColorPickListener(SnapDocActivity snapDocActivity, ColorPickerBuilder colorPickerBuilder) {
        this.activity = snapDocActivity;
        this.colorPicker = colorPickerBuilder;
    }

    /** The picked colour becomes the drawing colour and alpha of the snapshot editor. */
    public final void onColorSelected(int color, int alpha) {
        this.activity.drawColor = color;
        this.activity.drawAlpha = alpha;
        // Both the activity fields and the view's object are set, so the next picker opened from
        // the editor starts from these same values.
        this.activity.getBinding().cropImageView.a.setColor(color);
        this.activity.getBinding().cropImageView.a.setAlpha(alpha);
    }
}
