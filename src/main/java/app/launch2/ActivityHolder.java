/*
 * Implements ActivityHook by keeping a single MainDocumentActivity reference and adds no behaviour
 * of its own.
 */
package app.launch2;

import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;

import hooks.ActivityHook;

public final class ActivityHolder implements ActivityHook {
    public final MainDocumentActivity activity;

    public ActivityHolder(MainDocumentActivity mainDocumentActivity) {
        this.activity = mainDocumentActivity;
    }
}
