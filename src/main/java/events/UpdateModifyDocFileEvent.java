/*
 * Event pairing a DocFile with an earlier DocFile: docFile is checked for null while oldFile is
 * not. ImagesFragment finds the row whose path equals oldFile's path and rewrites it to docFile's
 * path. Equality compares docFile first, then oldFile.
 */
package events;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.util.CommonUtilsKt;

public final class UpdateModifyDocFileEvent {
    public final DocFile docFile;
    public final DocFile oldFile;

    public UpdateModifyDocFileEvent(DocFile docFile, DocFile oldFile) {
        CommonUtilsKt.checkNotNullParameter(docFile, "docFile");

        this.docFile = docFile;
        // oldFile is stored unchecked and may be null; equals and hashCode both allow for that.
        this.oldFile = oldFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateModifyDocFileEvent)) {
            return false;
        } else {
            UpdateModifyDocFileEvent event = (UpdateModifyDocFileEvent) other;

            if (!CommonUtilsKt.areEqual(this.docFile, event.docFile)) {
                return false;
            } else {
                return CommonUtilsKt.areEqual(this.oldFile, event.oldFile);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.docFile.hashCode();
        // This uses the usual 31-multiplier mix, with a null oldFile counting as 0; for example, a
        // docFile hash of 5 and a null oldFile give 5 * 31 + 0 = 155.
        return (result * 31 + (this.oldFile == null ? 0 : this.oldFile.hashCode()));
    }

    @Override
    public final String toString() {
        return "UpdateModifyDocFileEvent(docFile=" + this.docFile + ", oldFile=" + this.oldFile + ')';
    }
}
