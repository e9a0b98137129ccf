/*
 * An image view that tints itself with the white colour resource whenever its drawable state
 * changes while the device configuration is in night mode. In day mode the tint is left as it is.
 */
package com.zalvifen.fileviewer.reader.feature.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.documentreader.documentviewer.office.R;

import app.util.CommonUtilsKt;

import views.ViewUtils;

public final class ImageViewTheme extends AppCompatImageView {
    public ImageViewTheme(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        CommonUtilsKt.checkNotNullParameter(context, "context");

    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Masking uiMode keeps only the night-mode bits, so other UI mode flags cannot affect the
        // comparison.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            ViewUtils.setTintColor(this, R.color.white);
        }
    }

}
