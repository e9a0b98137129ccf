/*
 * Popup dismiss callback chosen by mode. Mode 0 puts the activity's add-sign button back to its
 * create icon and primary1 tint; any other mode returns without acting.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.documentreader.documentviewer.office.R;

import app.util.CommonUtilsKt;

import app.databinding.PdfSignBinding;


import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;



public final class SignPopupDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so one class can take different targets; mode 0 casts it to
     * PdfSignViewActivity and throws ClassCastException for anything else.
     */
    public final KeyEvent.Callback target;

    public SignPopupDismissListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onDismiss() {
        int i = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                PdfSignViewActivity pdfSignViewActivity = (PdfSignViewActivity) callback;
                PdfSignViewActivity.Companion defaultSpacing = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(pdfSignViewActivity, "this$0");
                // The icon and the tint are reset together so the button looks the same as before
                // the popup opened.
                Drawable drawable = ContextCompat.getDrawable(pdfSignViewActivity, R.drawable.ic_signature_fab_create);
                ((PdfSignBinding) pdfSignViewActivity.getBinding()).btnAddSign.setIcon(drawable);
                ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(pdfSignViewActivity, R.color.primary1));
                // ColorStateList.valueOf always returns an object; the check just asserts that.
                CommonUtilsKt.checkNotNullWithName(valueOf, "valueOf(...)");
                ((PdfSignBinding) pdfSignViewActivity.getBinding()).btnAddSign.setBackgroundTintList(valueOf);
                return;
            default:
                // PowerSpinnerView's own dismiss (a library that is not served): SignPopupDismissListenerLibraryParts.
                return;
        }
    }
}
