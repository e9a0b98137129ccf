/*
 * Holds a single ViewDocumentActivity reference, fixed at construction, for code that must pass
 * the activity along.
 */
package app.viewer.actions;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

public final class ActivityHolder {
    public final ViewDocumentActivity activity;

    public ActivityHolder(ViewDocumentActivity activity) {
        this.activity = activity;
    }
}
