/*
 * Kotlin Function0 callback for PdfSignViewActivity. Mode 0 finishes the activity; any other mode
 * refreshes the popup menu if one exists. Both return Unit.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.widget.PopupWindow;

import app.util.CommonUtilsKt;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SignViewDismissAction implements Function0 {
    public final  int mode;
    public final  PdfSignViewActivity activity;

    public SignViewDismissAction(PdfSignViewActivity pdfsignViewActivity, int i) {
        this.mode = i;
        this.activity = pdfsignViewActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        switch (i) {
            case 0:
                PdfSignViewActivity.Companion defaultSpacing = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                pdfSignViewActivity.finish();
                return unit;
            default:
                PdfSignViewActivity.Companion defaultSpacing2 = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                PopupWindow popupWindow = pdfSignViewActivity.popupMenu;
                // popupMenu is null when no menu has been created; then this mode has no effect.
                if (popupWindow != null) {
                    // update() with no arguments re-applies the popup's current settings to the
                    // window if it is showing.
                    popupWindow.update();
                }
                return unit;
        }
    }
}
