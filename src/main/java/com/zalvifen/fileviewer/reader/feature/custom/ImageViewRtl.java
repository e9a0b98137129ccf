/*
 * An image view that mirrors its content in right-to-left layouts and restores normal orientation
 * otherwise, reapplied on every drawable state change.
 */
package com.zalvifen.fileviewer.reader.feature.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.CommonUtilsKt;

import views.ViewUtils;

public final class ImageViewRtl extends AppCompatImageView {
    public ImageViewRtl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        CommonUtilsKt.checkNotNullParameter(context, "context");

    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Setting the scale in both branches means a view that returns to left-to-right drops the
        // earlier flip.
        if (ViewUtils.isRtl(this)) setScaleX(-1);
        else setScaleX(1);
    }

}
