/*
 * One-shot layout listener for PdfSignViewActivity: mode 0 opens the document on the first layout
 * pass, and any other mode shows the sign menu.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.view.View;

public final class SignLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final PdfSignViewActivity activity;

    public SignLayoutChangeListener(PdfSignViewActivity pdfsignViewActivity, int i) {
        this.mode = i;
        this.activity = pdfsignViewActivity;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.mode) {
            case 0:
                // Unregistering before the action runs means it fires once, even if the action
                // itself triggers another layout.
                view.removeOnLayoutChangeListener(this);
                this.activity.openDocument();
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                this.activity.showSignMenu();
                return;
        }
    }
}
