/*
 * Pairs an optional DocFile with a header string and carries both through a Parcel, nesting the
 * DocFile's own parcel layout behind a presence flag.
 */
package com.zalvifen.fileviewer.reader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtilsKt;

public final class DocFileHeader implements Parcelable {
    public static final Parcelable.Creator<DocFileHeader> CREATOR = new Creator();
    private final DocFile docFile;
    private String header;

    /**
     * docFile may be null; only header goes through the not-null check.
     */
    public DocFileHeader(DocFile docFile, String header) {
        CommonUtilsKt.checkNotNullParameter(header, "header");
        this.docFile = docFile;
        this.header = header;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocFileHeader)) {
            return false;
        }
        DocFileHeader that = (DocFileHeader) other;
        if (!CommonUtilsKt.areEqual(docFile, that.docFile)) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(header, that.header)) {
            return false;
        }
        return true;
    }

    /**
     * A null docFile hashes as 0; the result is 31 times the docFile hash plus the header hash,
     * consistent with the two fields equals compares.
     */
    public final int hashCode() {
        DocFile docFile = this.docFile;
        int hash = (docFile == null ? 0 : docFile.hashCode()) * 31;
        return header.hashCode() + hash;
    }

    public final String toString() {
        DocFile docFile = this.docFile;
        String header = this.header;
        return "DocFileHeader(docFile=" + docFile + ", header=" + header + ")";
    }

    /**
     * Writes 1 and then the full DocFile layout, or only 0 when there is no DocFile, followed by
     * the header; the Creator reads in the same order.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        DocFile docFile = this.docFile;
        if (docFile == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            docFile.writeToParcel(parcel, flags);
        }
        parcel.writeString(header);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the flag is read first, then the nested DocFile
            // only if the flag is non-zero, and the header string last.
            return new DocFileHeader(parcel.readInt() == 0 ? null : DocFile.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new DocFileHeader[size];
        }
    }
}
