/*
 * Describes one document category: the file extensions it claims, integer ids for its icon, title,
 * name, colours and empty-list text, and a mutable list of the DocFile entries gathered for it
 * along with an isLoad flag. DocFile.getDocType searches these extension lists with a lower-cased
 * extension, so entries must be lower case to match. A category travels through a Parcel together
 * with its whole file list, each DocFile written inline after a count. equals and hashCode cover
 * every field, including the mutable files list and iconId.
 */
package com.zalvifen.fileviewer.reader.manipulation.model;


import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.util.CommonUtilsKt;

public final class DocType implements Parcelable {
    public static final Parcelable.Creator<DocType> CREATOR = new Creator();
    private final int id;
    private final ArrayList<String> extensionFile;
    private int iconId;
    private final int titleId;
    private final int name;
    private final int colorBackgroundId;
    private final int noFileStringId;
    private final Integer iconFileId;
    /**
     * Replaced through setFiles or changed in place through getFiles, which returns this live
     * list; its contents take part in equals, hashCode, toString and the parcel.
     */
    private ArrayList<DocFile> files;
    private boolean isLoad;
    private final Integer subColorId;

    public DocType(int id, ArrayList extensionFile, int iconId, int titleId, int name, int colorBackgroundId, int noFileStringId, Integer iconFileId, ArrayList files, boolean isLoad, Integer subColorId) {
        CommonUtilsKt.checkNotNullParameter(extensionFile, "extensionFile");
        CommonUtilsKt.checkNotNullParameter(files, "files");
        this.id = id;
        this.extensionFile = extensionFile;
        this.iconId = iconId;
        this.titleId = titleId;
        this.name = name;
        this.colorBackgroundId = colorBackgroundId;
        this.noFileStringId = noFileStringId;
        this.iconFileId = iconFileId;
        this.files = files;
        this.isLoad = isLoad;
        this.subColorId = subColorId;
    }

    public final int getColorBackgroundId() {
        return colorBackgroundId;
    }

    public final ArrayList getExtensionFile() {
        return extensionFile;
    }

    public final ArrayList getFiles() {
        return files;
    }

    public final Integer getIconFileId() {
        return iconFileId;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getId() {
        return id;
    }

    public final int getName() {
        return name;
    }

    public final Integer getSubColorId() {
        return subColorId;
    }

    public final boolean isLoad() {
        return isLoad;
    }

    public final void setFiles(ArrayList files) {
        CommonUtilsKt.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    public final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Appends every field, including the full toString of each DocFile in files, so the output
     * grows with the list.
     */
    public final String toString() {
        int id = this.id;
        ArrayList<String> extensionFile = this.extensionFile;
        int iconId = this.iconId;
        int titleId = this.titleId;
        int name = this.name;
        int colorBackgroundId = this.colorBackgroundId;
        int noFileStringId = this.noFileStringId;
        Integer iconFileId = this.iconFileId;
        ArrayList<DocFile> files = this.files;
        boolean isLoad = this.isLoad;
        Integer subColorId = this.subColorId;
        StringBuilder builder = new StringBuilder("DocType(id=");
        builder.append(id);
        builder.append(", extensionFile=");
        builder.append(extensionFile);
        builder.append(", iconId=");
        builder.append(iconId).append(", titleId=").append(titleId).append(", name=");
        builder.append(name).append(", colorBackgroundId=").append(colorBackgroundId).append(", noFileStringId=");
        builder.append(noFileStringId);
        builder.append(", iconFileId=");
        builder.append(iconFileId);
        builder.append(", files=");
        builder.append(files);
        builder.append(", isLoad=");
        builder.append(isLoad);
        builder.append(", subColorId=");
        builder.append(subColorId);
        builder.append(")");
        return builder.toString();
    }

    // Each set bit of defaultMask replaces the matching parameter with its default value.
    public DocType(int id, ArrayList extensionFile, int iconId, int titleId, int name, int colorBackgroundId, int noFileStringId, Integer iconFileId, Integer subColorId, int defaultMask) {
        // There is no isLoad parameter: isLoad is true exactly when bit 512 is set and false
        // otherwise. files always starts as a fresh empty list, so instances built here never
        // share one. Example: mask 1152 (128 + 1024) nulls iconFileId and subColorId and leaves
        // isLoad false.
        this(id, extensionFile, iconId, titleId, name, colorBackgroundId, noFileStringId, (defaultMask & 128) != 0 ? null : iconFileId, new ArrayList(), (defaultMask & 512) != 0, (defaultMask & 1024) != 0 ? null : subColorId);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocType)) {
            return false;
        }
        DocType that = (DocType) other;
        if (id != that.id) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(extensionFile, that.extensionFile)) {
            return false;
        }
        if (iconId != that.iconId) {
            return false;
        }
        if (titleId != that.titleId) {
            return false;
        }
        if (name != that.name) {
            return false;
        }
        if (colorBackgroundId != that.colorBackgroundId) {
            return false;
        }
        if (noFileStringId != that.noFileStringId) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(iconFileId, that.iconFileId)) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(files, that.files)) {
            return false;
        }
        if (isLoad != that.isLoad) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(subColorId, that.subColorId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields in declaration order with multiplier 31; the files term hashes every contained
     * DocFile, so adding a file, or toggling a field on one of them, changes this category's hash.
     */
    public final int hashCode() {
        int hash = id * 31;
        int hash2 = ((((((extensionFile.hashCode() + hash) * 31 + iconId) * 31 + titleId) * 31 + name) * 31 + colorBackgroundId) * 31 + noFileStringId) * 31;
        int hash3 = (hash2 + (iconFileId == null ? 0 : iconFileId.hashCode())) * 31;
        int hash4 = ((files.hashCode() + hash3) * 31 + (isLoad ? 1231 : 1237)) * 31;
        return hash4 + (subColorId != null ? subColorId.hashCode() : 0);
    }

    /**
     * The write order must mirror Creator.createFromParcel. Nullable ids become a 0/1 flag plus
     * the value, and files becomes its size followed by each DocFile's own layout. Example: two
     * files write 2, then both DocFiles back to back, then the isLoad int.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(id);
        parcel.writeStringList(extensionFile);
        parcel.writeInt(iconId);
        parcel.writeInt(titleId);
        parcel.writeInt(name);
        parcel.writeInt(colorBackgroundId);
        parcel.writeInt(noFileStringId);
        Integer iconFileId = this.iconFileId;
        if (iconFileId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconFileId.intValue());
        }
        ArrayList<DocFile> files = this.files;
        parcel.writeInt(files.size());
        for (DocFile file : files) {
            file.writeToParcel(parcel, flags);
        }
        parcel.writeInt(isLoad ? 1 : 0);
        Integer subColorId = this.subColorId;
        if (subColorId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(subColorId.intValue());
        }
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            ArrayList extensionFile = parcel.createStringArrayList();
            int iconId = parcel.readInt();
            int titleId = parcel.readInt();
            int name = parcel.readInt();
            int colorBackgroundId = parcel.readInt();
            int noFileStringId = parcel.readInt();
            Integer iconFileId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            int fileCount = parcel.readInt();
            // Presized to the count written by writeToParcel.
            ArrayList files = new ArrayList(fileCount);
            // Reads exactly fileCount DocFiles, each consuming its full layout before the next
            // begins, so the parcel position ends on the isLoad int.
            for (int index = 0; index != fileCount; index++) {
                files.add(DocFile.CREATOR.createFromParcel(parcel));
            }
            boolean isLoad = parcel.readInt() != 0;
            Integer subColorId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            return new DocType(id, extensionFile, iconId, titleId, name, colorBackgroundId, noFileStringId, iconFileId, files, isLoad, subColorId);
        }

        public final Object[] newArray(int size) {
            return new DocType[size];
        }
    }
}
