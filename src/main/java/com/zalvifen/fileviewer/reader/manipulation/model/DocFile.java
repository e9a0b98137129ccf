/*
 * Holds one document entry: its path, display name, timestamps, icon, favourite and selection
 * flags, password state and size in KB. It is built either through the full constructor or through
 * a bit-mask constructor that fills chosen arguments, and several fields it has no parameter for,
 * with defaults. getDocType matches the path's extension against the shared DocTypes.allTypes list
 * to classify the entry. writeToParcel and Creator.createFromParcel must keep the same field
 * order, and equals, hashCode, toString and copy each cover all seventeen fields, so a new field
 * has to be threaded through each of them.
 */
package com.zalvifen.fileviewer.reader.manipulation.model;

import kotlin.io.FilesKt;

import android.os.Parcel;
import android.os.Parcelable;

import app.documents.DocTypes;

import java.io.File;

import app.util.CommonUtilsKt;

import java.util.Locale;
import java.util.Objects;

public final class DocFile implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it delegates
     * to the nested Creator.
     */
    public static final Parcelable.Creator<DocFile> CREATOR = new Creator();
    private String file;
    private String fileName;
    private long createTime;
    private long accessTime;
    private Integer iconSource;
    private boolean isFavorite;
    private boolean isSelected;
    private int idType;
    private boolean isShowFavorite;
    private Integer timeModified;
    private boolean isLabel;
    private int labelStringId;
    private long timeFavorite;
    private String password;
    private boolean blockFeature;
    private float sizeFileKb;
    private boolean isNoPass;

    // Each set bit of defaultMask replaces the matching parameter with its default value.
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, int idType, boolean isShowFavorite, Integer timeModified, float sizeFileKb, int defaultMask) {
        // Bit 0x40 is never tested, so isSelected is always false here, and isLabel,
        // labelStringId, timeFavorite, password, blockFeature and isNoPass have no parameter and
        // always start as false, 0, 0L, an empty string, false and false. isShowFavorite is the
        // one flag whose default is true. Example: mask 0x8030 keeps the other arguments as passed
        // but yields a null iconSource, isFavorite false and sizeFileKb 0.0.
        this((defaultMask & 1) != 0 ? "" : file, (defaultMask & 2) != 0 ? "" : fileName, (defaultMask & 4) != 0 ? 0L : createTime, (defaultMask & 8) != 0 ? 0L : accessTime, (defaultMask & 0x10) != 0 ? null : iconSource, (defaultMask & 0x20) != 0 ? false : isFavorite, false, (defaultMask & 0x80) != 0 ? 0 : idType, (defaultMask & 0x100) != 0 ? true : isShowFavorite, (defaultMask & 0x200) != 0 ? null : timeModified, false, 0, 0L, "", false, (defaultMask & 0x8000) != 0 ? 0.0F : sizeFileKb, false);
    }

    /**
     * Classifies the entry afresh on every call from the current file path, so setFile changes the
     * result. It lower-cases the path's extension with Locale.ROOT and returns the first DocType
     * in DocTypes.allTypes whose extension list contains it, so list order decides when two types
     * share an extension; with no match it falls back to DocTypes.ALL. Example: "/docs/Report.PDF"
     * gives "pdf", which matches only a type whose list holds "pdf" in lower case.
     */
    public final DocType getDocType() {
        // Each element is cast to DocType, so allTypes must hold only DocType instances for the
        // cast to succeed.
        for (Object next : DocTypes.allTypes) {
            if (((DocType) next).getExtensionFile().contains(FilesKt.getExtension(new File(file)).toLowerCase(Locale.ROOT))) {
                return (DocType) next;
            }
        }
        return DocTypes.ALL;
    }

    public final long getAccessTime() {
        return accessTime;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final String getFile() {
        return file;
    }

    public final String getFileName() {
        return fileName;
    }

    public final Integer getIconSource() {
        return iconSource;
    }

    public final int getIdType() {
        return idType;
    }

    public final boolean isNoPass() {
        return isNoPass;
    }

    public final String getPassword() {
        return password;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final long getTimeFavorite() {
        return timeFavorite;
    }

    public final Integer getTimeModified() {
        return timeModified;
    }

    public final void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setIconSource(Integer iconSource) {
        this.iconSource = iconSource;
    }

    public final void setIdType(int idType) {
        this.idType = idType;
    }

    public final void setIsNoPass(boolean isNoPass) {
        this.isNoPass = isNoPass;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    /** Kotlin's setter name for the isSelected property (doc.isSelected = x). */
    public final void setSelected(boolean isSelected) {
        setIsSelected(isSelected);
    }

    /** Kotlin's setter name for the isFavorite property (doc.isFavorite = x). */
    public final void setFavorite(boolean isFavorite) {
        setIsFavorite(isFavorite);
    }

    public final void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTimeFavorite(long timeFavorite) {
        this.timeFavorite = timeFavorite;
    }

    public final void setTimeModified(Integer timeModified) {
        this.timeModified = timeModified;
    }

    /**
     * Used by the masked constructor, by copy and by the parcel Creator, whose inline reads follow
     * this argument order. file, fileName and password go through the not-null check first, while
     * iconSource and timeModified may be null.
     */
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified, boolean isLabel, int labelStringId, long timeFavorite, String password, boolean blockFeature, float sizeFileKb, boolean isNoPass) {
        CommonUtilsKt.checkNotNullParameter(file, "file");
        CommonUtilsKt.checkNotNullParameter(fileName, "fileName");
        CommonUtilsKt.checkNotNullParameter(password, "password");
        this.file = file;
        this.fileName = fileName;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.iconSource = iconSource;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.idType = idType;
        this.isShowFavorite = isShowFavorite;
        this.timeModified = timeModified;
        this.isLabel = isLabel;
        this.labelStringId = labelStringId;
        this.timeFavorite = timeFavorite;
        this.password = password;
        this.blockFeature = blockFeature;
        this.sizeFileKb = sizeFileKb;
        this.isNoPass = isNoPass;
    }

    public final float getSizeFileKb() {
        return sizeFileKb;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Every field takes part, including UI state such as isSelected and isShowFavorite, so
     * toggling selection makes an entry unequal to its earlier copy and changes its hashCode; an
     * entry should not be mutated while it serves as a key in a hash-based collection. sizeFileKb
     * uses Float.compare, which treats NaN as equal to itself and 0.0 as different from -0.0,
     * matching the floatToIntBits used in hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocFile)) {
            return false;
        }
        DocFile that = (DocFile) other;
        if (!CommonUtilsKt.areEqual(file, that.file)) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(fileName, that.fileName)) {
            return false;
        }
        if (createTime != that.createTime) {
            return false;
        }
        if (accessTime != that.accessTime) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(this.iconSource, that.iconSource)) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (isSelected != that.isSelected) {
            return false;
        }
        if (idType != that.idType) {
            return false;
        }
        if (isShowFavorite != that.isShowFavorite) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(timeModified, that.timeModified)) {
            return false;
        }
        if (isLabel != that.isLabel) {
            return false;
        }
        if (labelStringId != that.labelStringId) {
            return false;
        }
        if (timeFavorite != that.timeFavorite) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(password, that.password)) {
            return false;
        }
        if (blockFeature != that.blockFeature) {
            return false;
        }
        if (Float.compare(sizeFileKb, that.sizeFileKb) != 0) {
            return false;
        }
        return isNoPass == that.isNoPass;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, agreeing with equals field for
     * field. Longs fold their high and low 32 bits by XOR, booleans become 1231 or 1237 as
     * Boolean.hashCode does, and a null Integer adds 0. Example: createTime 0x1_0000_0002
     * contributes 2 ^ 1 = 3.
     */
    public final int hashCode() {
        int hash = file.hashCode();
        int fileHash = hash * 31;
        String fileName = this.fileName;
        int hash2 = (fileHash + fileName.hashCode()) * 31;
        long createTime = this.createTime;
        int hash3 = (hash2 + ((int) (createTime ^ (createTime >>> 32)))) * 31;
        long accessTime = this.accessTime;
        int hash4 = (hash3 + ((int) (accessTime ^ (accessTime >>> 32)))) * 31;
        Integer iconSource = this.iconSource;
        int iconSourceHash = iconSource != null ? iconSource.hashCode() : 0;
        int iconHash = (hash4 + iconSourceHash) * 31;
        int favoriteHash = isFavorite ? 1231 : 1237;
        int hash5 = (((((((iconHash + favoriteHash) * 31) + (isSelected ? 1231 : 1237)) * 31) + idType) * 31) + (isShowFavorite ? 1231 : 1237)) * 31;
        Integer timeModified = this.timeModified;
        int timeModifiedHash = timeModified != null ? timeModified.hashCode() : 0;
        int hash6 = ((hash5 + timeModifiedHash) * 31) + (isLabel ? 1231 : 1237);
        int hash7 = hash6 * 31;
        long timeFavorite = this.timeFavorite;
        int hash8 = (((((((hash7 + labelStringId) * 31) + ((int) (timeFavorite ^ (timeFavorite >>> 32)))) * 31) + Objects.hashCode(password)) * 31) + (blockFeature ? 1231 : 1237)) * 31;
        return ((Float.floatToIntBits(sizeFileKb) + hash8) * 31) + (isNoPass ? 1231 : 1237);
    }

    /**
     * Prints all seventeen fields in declaration order, with null Integers shown as "null".
     */
    public final String toString() {
        String file = this.file;
        String fileName = this.fileName;
        long createTime = this.createTime;
        long accessTime = this.accessTime;
        Integer iconSource = this.iconSource;
        boolean isFavorite = this.isFavorite;
        boolean isSelected = this.isSelected;
        int idType = this.idType;
        boolean isShowFavorite = this.isShowFavorite;
        Integer timeModified = this.timeModified;
        boolean isLabel = this.isLabel;
        int labelStringId = this.labelStringId;
        long timeFavorite = this.timeFavorite;
        return "DocFile(file=" + file + ", fileName=" + fileName + ", createTime=" + createTime + ", accessTime=" + accessTime + ", iconSource=" + iconSource + ", isFavorite=" + isFavorite + ", isSelected=" + isSelected + ", idType=" + idType + ", isShowFavorite=" + isShowFavorite + ", timeModified=" + timeModified + ", isLabel=" + isLabel + ", labelStringId=" + labelStringId + ", timeFavorite=" + timeFavorite + ", password=" + this.password + ", blockFeature=" + blockFeature + ", sizeFileKb=" + sizeFileKb + ", isNoPass=" + isNoPass + ")";
    }

    /**
     * Creator.createFromParcel reads these values back in exactly this sequence, so reordering
     * either side shifts every later read. Booleans go out as ints 1 or 0, and each nullable
     * Integer is written as a presence flag followed by its value only when the flag is 1.
     * Example: a null timeModified writes just 0, and the next int on the parcel is isLabel.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        parcel.writeString(file);
        parcel.writeString(fileName);
        parcel.writeLong(createTime);
        parcel.writeLong(accessTime);
        Integer iconSource = this.iconSource;
        if (iconSource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconSource.intValue());
        }
        parcel.writeInt(isFavorite ? 1 : 0);
        parcel.writeInt(isSelected ? 1 : 0);
        parcel.writeInt(idType);
        parcel.writeInt(isShowFavorite ? 1 : 0);
        Integer timeModified = this.timeModified;
        if (timeModified == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(timeModified.intValue());
        }
        parcel.writeInt(isLabel ? 1 : 0);
        parcel.writeInt(labelStringId);
        parcel.writeLong(timeFavorite);
        parcel.writeString(password);
        parcel.writeInt(blockFeature ? 1 : 0);
        parcel.writeFloat(sizeFileKb);
        parcel.writeInt(isNoPass ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        /**
         * The first five values are read into locals, and the rest are read directly inside the
         * constructor's argument list; Java evaluates arguments left to right, so each read
         * consumes the next value in the order writeToParcel wrote it. timeModified's value int is
         * read only when its presence flag is non-zero.
         */
        public final Object createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            String file = parcel.readString();
            String fileName = parcel.readString();
            long createTime = parcel.readLong();
            long accessTime = parcel.readLong();
            Integer iconSource = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            return new DocFile(file, fileName, createTime, accessTime, iconSource, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0, parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readFloat(), parcel.readInt() != 0);
        }

        /**
         * Supplies a typed array when a Parcel unpacks an array of DocFile.
         */
        public final Object[] newArray(int size) {
            return new DocFile[size];
        }
    }

    /**
     * Builds a new DocFile from the same seventeen field values, so setter calls on the copy leave
     * the original unchanged; the String and Integer references are shared, and both types are
     * immutable, so neither object can alter them through the other.
     */
    public static DocFile copy(DocFile docFile) {
        return new DocFile(docFile.file, docFile.fileName, docFile.createTime, docFile.accessTime, docFile.iconSource, docFile.isFavorite, docFile.isSelected, docFile.idType, docFile.isShowFavorite, docFile.timeModified, docFile.isLabel, docFile.labelStringId, docFile.timeFavorite, docFile.password, docFile.blockFeature, docFile.sizeFileKb, docFile.isNoPass);
    }

}
