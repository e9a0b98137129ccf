/*
 * Runs one of four snapshot-editor actions when invoked, picked by the code given at construction:
 * 0 crops the image in place, 1 opens the save dialog, 2 reloads the image through the activity,
 * and any other code opens a colour picker seeded with the current drawing colour and alpha. Each
 * branch returns Unit.
 */
package app.share;

import android.graphics.Bitmap;


import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;
import com.documentreader.documentviewer.office.R;


import app.dialogs.SaveSnapDialog;

import colorpicker.ColorPickerBuilder;

import app.launch.DocumentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapActionHandler implements Function1 {
    public final int action;
    public final SnapDocActivity activity;

    public SnapActionHandler(SnapDocActivity snapDocActivity, int i) {
        this.action = i;
        this.activity = snapDocActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                int i = SnapDocActivity.DEFAULT_FLAG;
                Bitmap croppedImage = null;
                try {
                    // Any exception from cropping is swallowed, so it is handled like a null
                    // result and ends in the crop_failed toast instead of propagating.
                    croppedImage = this.activity.getBinding().cropImageView.getCroppedImage();
                } catch (Exception unused) {
                }
                if (croppedImage != null) {
                    // The view is flagged as cropped before the cropped bitmap replaces the shown
                    // image.
                    this.activity.getBinding().cropImageView.setCroped(true);
                    this.activity.getBinding().cropImageView.setImageBitmap(croppedImage);
                } else {
                    DocumentUtils.showToast(this.activity, R.string.crop_failed);
                }
                return Unit.INSTANCE;
            case 1:
                int i2 = SnapDocActivity.DEFAULT_FLAG;
                SaveSnapDialog saveSnapDialog = new SaveSnapDialog();
                DocumentUtils.launchInActivityScope(this.activity, saveSnapDialog);
                return Unit.INSTANCE;
            case 2:
                int i3 = SnapDocActivity.DEFAULT_FLAG;
                this.activity.loadImage();
                return Unit.INSTANCE;
            default:
                int i4 = SnapDocActivity.DEFAULT_FLAG;
                SnapDocActivity snapDocActivity = this.activity;
                // isEdited becomes true when the root view is laid out right-to-left (layout
                // direction 1 is RTL) and false otherwise, and the picker's rtl flag copies it.
                snapDocActivity.isEdited = snapDocActivity.getBinding().getRoot().getLayoutDirection() == 1;
                ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(this.activity);
                colorPickerBuilder.rtl = snapDocActivity.isEdited;
                colorPickerBuilder.enabled = true;
                SnapDocActivity snapDocActivity2 = this.activity;
                colorPickerBuilder.alpha = snapDocActivity2.drawAlpha;
                colorPickerBuilder.color = snapDocActivity2.drawColor;
                String string = snapDocActivity2.getString(R.string.pick_a_color);
                // The listener writes the chosen colour back to the activity, so the next opening
                // starts from it.
                colorPickerBuilder.listener = new ColorPickListener(this.activity, colorPickerBuilder);
                colorPickerBuilder.show();
                return Unit.INSTANCE;
        }
    }
}
