/*
 * Event carrying one DocFile; it defines no equals or hashCode, so two instances compare by
 * reference identity.
 */
package events;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.util.CommonUtilsKt;

public final class DocFileEvent {
    public final DocFile docFile;

    public DocFileEvent(DocFile docFile) {
        CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
        this.docFile = docFile;
    }
}
