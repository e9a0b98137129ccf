/*
 * Event named for favourite updates that carries one DocFile; equality, hash and text form all
 * derive from that DocFile alone, so events for equal files are interchangeable.
 */
package events;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.util.CommonUtilsKt;

public final class UpdateFavEvent {
    public final DocFile docFile;

    public UpdateFavEvent(DocFile docFile) {
        CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
        this.docFile = docFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateFavEvent)) {
            return false;
        } else {
            UpdateFavEvent event = (UpdateFavEvent) other;

            if (!CommonUtilsKt.areEqual(this.docFile, event.docFile)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the DocFile's own hash, keeping it consistent with equals, which compares
        // nothing else.
        return this.docFile.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFavEvent(docFile=" + this.docFile + ')';
    }
}
