/*
 * Carries a file's path and size through a Parcel so it can be passed between Android components.
 */
package app.filemodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.util.CommonUtilsKt;

public final class FileItem implements Parcelable {

    public String path;

    public final long size;

    public FileItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public final String getFileName() {
        // Takes the last path segment, for example "/sdcard/Docs/a.pdf" gives "a.pdf".
        String name = new File(this.path).getName();
        CommonUtilsKt.checkNotNullWithName(name, "getName(...)");
        return name;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        CommonUtilsKt.checkNotNullParameter(dest, "dest");
        // Path before size; Creator reads them back in the same order.
        dest.writeString(this.path);
        dest.writeLong(this.size);
    }

    /**
     * Android looks up this static CREATOR field to rebuild FileItem instances.
     */
    public static final Parcelable.Creator<FileItem> CREATOR = new Creator();

    // Reads path, then size, as writeToParcel writes them.
    public static final class Creator implements Parcelable.Creator<FileItem> {
        public FileItem createFromParcel(Parcel parcel) {
            return new FileItem(parcel.readString(), parcel.readLong());
        }

        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    }
}
