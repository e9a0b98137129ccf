/*
 * Event naming a DocFile to take off a list; ImagesFragment subscribes to it on the main thread
 * and drops the adapter row whose FileItem path equals this file's path. Equality, hash and text
 * form follow the wrapped DocFile alone.
 */
package events;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.util.CommonUtilsKt;

public final class RemoveFileEvent {
    public final DocFile docFile;

    public RemoveFileEvent(DocFile docFile) {
        CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
        this.docFile = docFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoveFileEvent)) {
            return false;
        } else {
            RemoveFileEvent event = (RemoveFileEvent) other;

            if (!CommonUtilsKt.areEqual(this.docFile, event.docFile)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // This calls docFile.hashCode() directly, so it depends on the constructor having received
        // a non-null DocFile.
        return this.docFile.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveFileEvent(docFile=" + this.docFile + ')';
    }
}
