/*
 * An image view that mirrors its content horizontally when the view's layout direction is
 * right-to-left, checked again each time its drawable state changes.
 */
package com.zalvifen.fileviewer.reader.feature.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.CommonUtilsKt;

import views.ViewUtils;

public final class ImageViewNonRtl extends AppCompatImageView {
    public ImageViewNonRtl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        CommonUtilsKt.checkNotNullParameter(context, "context");

    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // A horizontal scale of -1 flips the drawing around the view's pivot.
        if (ViewUtils.isRtl(this)) setScaleX(-1);
    }

}
