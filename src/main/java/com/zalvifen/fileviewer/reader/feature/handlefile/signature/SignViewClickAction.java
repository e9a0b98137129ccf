package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.util.Log;
import android.view.View;

import app.util.CommonUtilsKt;

import app.util.CoroutineScopes;

import app.coroutines2.CoroutineDispatchers;

import app.ui.adapters.IntentFactory;

import coroutines.CoroutineBuilders;

import callback.ActionListener;

import lang.UnitResult;

/**
 * One click listener for two actions chosen by mode: 0 refreshes the signatures, any other value
 * saves the file.
 */
public final class SignViewClickAction implements ActionListener {
    public final int mode;
    public final PdfSignViewActivity activity;

    public SignViewClickAction(PdfSignViewActivity pdfsignViewActivity, int i) {
        this.mode = i;
        this.activity = pdfsignViewActivity;
    }

    @Override
    public final Object onViewClicked(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        int i = this.mode;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        // Every mode other than 0 falls into the save branch.
        switch (i) {
            case 0:
                View view = (View) obj;
                IntentFactory defaultSpacing = PdfSignViewActivity.DEFAULT_SPACING;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                PdfSignViewActivity.refreshSignatures(pdfSignViewActivity);
                return unit;
            default:
                View view2 = (View) obj;
                IntentFactory defaultSpacing2 = PdfSignViewActivity.DEFAULT_SPACING;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view2, "it");
                Log.d("PdfSi", "initListener: " + pdfSignViewActivity.fileName);
                String str = pdfSignViewActivity.fileName;
                // A null file name throws here, before any save is started.
                CommonUtilsKt.checkNotNullParameter(str, "name");
                // The save runs off the main thread in a scope created on each click, so repeated
                // clicks start separate saves.
                CoroutineBuilders.launch(
                        CoroutineScopes.create(CoroutineDispatchers.io),
                        null,
                        null,
                        new SavePdfSignatureTask(pdfSignViewActivity, str, null), 3);
                return unit;
        }
    }
}
