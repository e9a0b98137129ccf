/*
 * Holds one folder or file entry: icon and label ids that may be null, a file kind, an extension
 * list, a directory path, an entry count and a sub-name. writeToParcel flattens it to a Parcel,
 * and ParcelableFactory kind 28 rebuilds it by reading the fields in exactly the same order. All
 * seven fields take part in equals and hashCode, including the mutable size.
 */
package app.filetools;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class FolderFile implements Parcelable {

    public final Integer icon;

    public final Integer name;

    public final FileType type;

    public final ArrayList ex;

    public final String dirPath;

    /**
     * Mutable and part of equals and hashCode, so changing it while the object sits in a
     * hash-based set or map leaves it unfindable there.
     */
    public int size;

    public final String subName;
    /**
     * Kind 28 must stay paired with FolderFile in ParcelableFactory for both reading and array
     * creation.
     */
    public static final Parcelable.Creator<FolderFile> CREATOR = new ParcelableFactory(28);

    public FolderFile(Integer icon, Integer name, FileType type, ArrayList ex, String dirPath, int size, String subName) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.ex = ex;
        this.dirPath = dirPath;
        this.size = size;
        this.subName = subName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderFile)) {
            return false;
        }
        FolderFile folderFile = (FolderFile) obj;
        return Objects.equals(this.icon, folderFile.icon) && Objects.equals(this.name, folderFile.name) && this.type == folderFile.type && Objects.equals(this.ex, folderFile.ex) && Objects.equals(this.dirPath, folderFile.dirPath) && this.size == folderFile.size && Objects.equals(this.subName, folderFile.subName);
    }

    @Override
    public final int hashCode() {
        Integer num = this.icon;
        // Combines fields in declaration order with the factor 31; a null icon or name adds 0,
        // while the other reference fields are dereferenced directly.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer nameValue = this.name;
        return this.subName.hashCode() + ((((this.dirPath.hashCode() + ((this.ex.hashCode() + ((this.type.hashCode() + ((hashCode + (nameValue != null ? nameValue.hashCode() : 0)) * 31)) * 31)) * 31)) * 31) + this.size) * 31);
    }

    @Override
    public final String toString() {
        Integer icon = this.icon;
        Integer name = this.name;
        FileType fileType = this.type;
        ArrayList arrayList = this.ex;
        String str = this.dirPath;
        int size = this.size;
        String subName = this.subName;
        StringBuilder sb = new StringBuilder("FolderFile(icon=");
        sb.append(icon);
        sb.append(", name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(fileType);
        sb.append(", ex=");
        sb.append(arrayList);
        sb.append(", dirPath=");
        sb.append(str);
        sb.append(", size=");
        sb.append(size);
        sb.append(", subName=");
        sb.append(subName);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is written as a flag, 0 for null, or 1 followed by the value, so
        // icon 5 becomes 1,5 and null becomes 0.
        Integer num = this.icon;
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        Integer nameValue = this.name;
        if (nameValue == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(nameValue.intValue());
        }
        // The enum is stored by name, not ordinal, so reordering FileType constants keeps existing
        // parcels readable.
        dest.writeString(this.type.name());
        dest.writeStringList(this.ex);
        dest.writeString(this.dirPath);
        dest.writeInt(this.size);
        dest.writeString(this.subName);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FolderFile(Integer icon, Integer name, FileType fileType, ArrayList arrayList, String dirPath, String subName, int mask) {
        // size is always 0 here whatever the mask, and bit 32 changes nothing. Mask 96 (32 + 64)
        // keeps icon, name, type, extensions and path and turns subName into an empty string.
        this((mask & 1) != 0 ? null : icon, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? FileType.FILE : fileType, (mask & 8) != 0 ? new ArrayList() : arrayList, (mask & 16) != 0 ? "" : dirPath, 0, (mask & 64) != 0 ? "" : subName);
    }
}
