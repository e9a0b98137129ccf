/*
 * Runs when the interstitial flow finishes and launches the held intent through the activity's
 * activityResultLauncher, so the picker opens only after the ad step; every kind does the same.
 */
package app.editor.save;

import android.content.Intent;

import app.ads.interstitial.InterstitialCallback;

import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;

public final class LaunchIntentCallback implements InterstitialCallback {

    public final int kind;
    public final EditDocumentActivity activity;
    public final Intent intent;

    public LaunchIntentCallback(EditDocumentActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                // The picker's result comes back through whatever callback this launcher was
                // registered with.
                activity.activityResultLauncher.launch(intent);
                break;
            default:
                activity.activityResultLauncher.launch(intent);
                break;
        }
    }
}
