/*
 * Kotlin Function1 used as a click handler for PdfSignViewActivity. Mode 0 opens the sign menu;
 * any other mode logs the current file name and saves the signed PDF. Both paths return Unit.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.util.Log;
import android.view.View;

import app.util.CommonUtilsKt;





import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SignViewClickAction implements Function1 {
    public final int mode;
    public final PdfSignViewActivity activity;

    public SignViewClickAction(PdfSignViewActivity pdfsignViewActivity, int i) {
        this.mode = i;
        this.activity = pdfsignViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        switch (i) {
            case 0:
                // The argument is cast to View, so only view-click callers may invoke this.
                View view = (View) obj;
                PdfSignViewActivity.Companion defaultSpacing = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                pdfSignViewActivity.showSignMenu();
                return unit;
            default:
                View view2 = (View) obj;
                PdfSignViewActivity.Companion defaultSpacing2 = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view2, "it");
                // The log call runs before the null check, so a null fileName is logged as "null"
                // before the check on it.
                Log.d("PdfSi", "initListener: " + pdfSignViewActivity.fileName);
                String str = pdfSignViewActivity.fileName;
                // fileName passes through checkNotNullParameter before saveSignedPdf is reached.
                CommonUtilsKt.checkNotNullParameter(str, "name");
                pdfSignViewActivity.saveSignedPdf();
                return unit;
        }
    }
}
