/*
 * Hides PdfSignViewActivity's page-number overlay when it receives message 1, fading it out first.
 * The activity is held through a WeakReference so pending messages do not keep it alive.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.documentreader.documentviewer.office.R;

import java.lang.ref.WeakReference;

import app.util.CommonUtilsKt;


public final class PageOverlayHandler extends Handler {
    public final WeakReference activityRef;

    public PageOverlayHandler(PdfSignViewActivity activity) {
        super();
        CommonUtilsKt.checkNotNullParameter(activity, "fASDocumentViewer");
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        CommonUtilsKt.checkNotNullParameter(msg, "message");
        PdfSignViewActivity documentViewer = (PdfSignViewActivity) this.activityRef.get();
        // A collected activity or any other message code skips straight to the base handler.
        if (documentViewer != null && msg.what == 1) {
            PdfSignViewActivity.Companion defaultSpacing = PdfSignViewActivity.Companion;
            Animation fadeout = AnimationUtils.loadAnimation(documentViewer, R.anim.fade_out);
            View pageOverlay = documentViewer.findViewById(R.id.pageNumberOverlay);
            // 0 is View.VISIBLE, so the fade runs only when the overlay is showing and repeated
            // messages do nothing.
            if (pageOverlay.getVisibility() == 0) {
                pageOverlay.startAnimation(fadeout);
                // INVISIBLE keeps the overlay's layout space, so surrounding views do not shift.
                pageOverlay.setVisibility(View.INVISIBLE);
            }
        }
        super.handleMessage(msg);
    }
}
