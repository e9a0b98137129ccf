/*
 * Holds a target object and an integer tag in one callback, so one class can serve several
 * listener roles; the tag decides how the target is cast. onFinished runs the target as a
 * Function0 for tag 0 and otherwise starts an activity from it. ScannedPdfClickListener reads the
 * same two fields to choose between a fragment and an activity host.
 */
package app.favorite;

import app.ads.interstitial.InterstitialCallback;

import app.ui.adapters.IntentFactory;

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements ScannedPdfListener, InterstitialCallback {
    public final int actionType;

    public final Object target;

    public ActionCallback(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public void onFinished() {
        int i = this.actionType;
        Object target = this.target;
        // Tag 0 expects a Function0 target and any other tag a ToolFileActivity, so a mismatched
        // pair fails with a ClassCastException.
        switch (i) {
            case 0:
                ((Function0) target).invoke();
                break;
            default:
                ToolFileActivity toolFileActivity = (ToolFileActivity) target;
                int i2 = ImagePickActivity.DEFAULT_VALUE2;
                toolFileActivity.startActivity(IntentFactory.createIntent(toolFileActivity, false));
                break;
        }
    }
}
