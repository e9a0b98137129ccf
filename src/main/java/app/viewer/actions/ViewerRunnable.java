/*
 * Runnable that performs one of three small viewer tasks, chosen by the mode given at
 * construction, on whatever thread runs it. Mode 0 hands orientation to the sensor, and mode 1
 * paints the status bar, toolbar and search bar in the document color. Any other mode jumps to the
 * saved page and then calls onFileViewed. ThemeColorCoroutine and DelayedActionScheduler run modes
 * 1 and 2 through runOnUiThread and a main-looper Handler, which puts their view work on the UI
 * thread.
 */
package app.viewer.actions;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import app.util.CommonUtilsKt;

public final class ViewerRunnable implements Runnable {
    public final ViewDocumentActivity activity;
    // Selects which action run() performs
    public final int i;

    public ViewerRunnable(ViewDocumentActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.i;
        ViewDocumentActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // 10 is the platform's full-sensor orientation, which lets the device sensor pick
                // any of the four orientations.
                activity.setRequestedOrientation(10);
                return;
            }
            case 1: {
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // The status bar is colored first, so if the toolbar or search bar is missing, the
                // exception comes after that change is already made.
                activity.getWindow().setStatusBarColor(activity.getColor(activity.colorId));
                View view = activity.toolbar;
                if (view != null) {
                    view.setBackgroundColor(activity.getColor(activity.colorId));
                    View view2 = activity.layoutSearch;
                    if (view2 != null) {
                        view2.setBackgroundColor(activity.getColor(activity.colorId));
                        return;
                    } else {
                        CommonUtilsKt.throwUninitializedProperty("layoutSearch");
                        throw null;
                    }
                } else {
                    CommonUtilsKt.throwUninitializedProperty("toolbar");
                    throw null;
                }
            }
            default: {
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                int savedPage = activity.savedPage;
                // Only a positive page is restored: with savedPage at 0 or below no jump happens,
                // while onFileViewed is called in every case.
                if (savedPage > 0) {
                    activity.gotoPage(savedPage);
                }
                activity.onFileViewed();
                return;
            }
        }
    }
}
