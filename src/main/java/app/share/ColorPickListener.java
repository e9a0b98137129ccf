package app.share;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

import colorpicker.ColorPickerBuilder;

/**
 * Holds the activity and the picker that created it. SnapActionHandler assigns it as that same
 * picker's listener.
 */
public final class ColorPickListener {
    public final SnapDocActivity activity;
    public final ColorPickerBuilder colorPicker;

    public ColorPickListener(SnapDocActivity snapDocActivity, ColorPickerBuilder colorPickerBuilder) {
        this.activity = snapDocActivity;
        this.colorPicker = colorPickerBuilder;
    }
}
