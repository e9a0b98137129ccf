package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.widget.PopupWindow;

import app.util.CommonUtilsKt;

import app.ui.adapters.IntentFactory;

import callback.BackListener;

import lang.UnitResult;

/**
 * Screen action chosen by mode: 0 finishes the activity, any other value re-applies the popup
 * menu's current settings.
 */
public final class SignViewDismissAction implements BackListener {
    public final  int mode;
    public final  PdfSignViewActivity activity;

    public SignViewDismissAction(PdfSignViewActivity pdfsignViewActivity, int i) {
        this.mode = i;
        this.activity = pdfsignViewActivity;
    }

    @Override
    public final Object onScreenAction() {
        UnitResult unit = UnitResult.INSTANCE;
        int i = this.mode;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        switch (i) {
            case 0:
                IntentFactory defaultSpacing = PdfSignViewActivity.DEFAULT_SPACING;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                pdfSignViewActivity.finish();
                return unit;
            default:
                IntentFactory defaultSpacing2 = PdfSignViewActivity.DEFAULT_SPACING;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                PopupWindow popupWindow = pdfSignViewActivity.popupMenu;
                // When no popup exists, nothing happens.
                if (popupWindow != null) {
                    popupWindow.update();
                }
                return unit;
        }
    }
}
