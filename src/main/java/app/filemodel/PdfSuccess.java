/*
 * Scan state holding the found PDF list, with value equality over that list.
 */
package app.filemodel;

import java.util.List;

import app.util.CommonUtilsKt;

public final class PdfSuccess extends ScanState {
    public final List pdfs;

    public PdfSuccess(List list) {
        super();
        CommonUtilsKt.checkNotNullParameter(list, "pdfs");
        this.pdfs = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfSuccess)) {
            return false;
        }
        // Two states are equal when their lists are equal element by element.
        if (!CommonUtilsKt.areEqual(this.pdfs, ((PdfSuccess) obj).pdfs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal states produce equal hash codes.
        return this.pdfs.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(pdfs=" + this.pdfs + ")";
    }
}
