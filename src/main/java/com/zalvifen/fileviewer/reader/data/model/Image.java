/*
 * Describes one image: a numeric id, a file path string (url), an optional Uri, selection, drag
 * and temp flags, a collection name and an order number (stt). It passes through a Parcel field by
 * field. getDate and getSize read the file at url on every call instead of caching the values.
 * equals and hashCode cover all eight fields, so flipping isSelect or inDrag changes both.
 */
package com.zalvifen.fileviewer.reader.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtilsKt;

import java.util.Objects;

public final class Image implements Parcelable {

    public static final Parcelable.Creator<Image> CREATOR = new Creator();
    private int id;

    private final String url;

    private Uri uri;

    private boolean isSelect;
    private boolean inDrag;
    private boolean isTemp;

    private String nameCollection;
    private int stt;

    public static final class Creator implements Parcelable.Creator<Image> {
        public final Image createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String url = parcel.readString();
            // Image's class loader is passed so the Uri written by writeParcelable can be rebuilt.
            // A null uri on write reads back as null.
            Uri uri = (Uri) parcel.readParcelable(Image.class.getClassLoader());
            // The flags were written as 1 or 0, so any non-zero value reads back as true.
            boolean isSelect = parcel.readInt() != 0;
            boolean inDrag = parcel.readInt() != 0;
            boolean isTemp = parcel.readInt() != 0;
            String nameCollection = parcel.readString();
            // The final readInt runs after every other read, so it picks up stt, the last value
            // writeToParcel wrote.
            return new Image(id, url, uri, isSelect, inDrag, isTemp, nameCollection, parcel.readInt());
        }

        public final Image[] newArray(int size) {
            return new Image[size];
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Image(int id, String url, Uri uri, boolean isSelect, boolean isTemp, int mask) {
        // In this form inDrag is always false, nameCollection is "" and stt is 0. For example,
        // mask 6 (2|4) gives url "" and uri null, while id, isSelect and isTemp come from the
        // arguments.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? null : uri,
                (mask & 8) != 0 ? false : isSelect, false, (mask & 0x20) != 0 ? false : isTemp,
                "", 0);
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isInDrag() {
        return this.inDrag;
    }

    /**
     * The order number is stored in stt. getOrderNumber and setOrderNumber are its accessors.
     */
    public final int getOrderNumber() {
        return this.stt;
    }

    /** The image file's last-modified time (0 when it can't be read). */
    public final long getDate() {
        return new java.io.File(this.url).lastModified();
    }

    /** The image file's size in bytes (0 when it can't be read). */
    public final long getSize() {
        return new java.io.File(this.url).length();
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setInDrag(boolean inDrag) {
        this.inDrag = inDrag;
    }

    public final void setNameCollection(String nameCollection) {
        this.nameCollection = nameCollection;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final int hashCode() {
        // The hash folds the fields in declaration order, multiplying by 31 at each step. A
        // boolean adds 1231 or 1237, as Boolean.hashCode does, and a null uri or null string adds
        // 0.
        int urlHash = (this.id * 31 + Objects.hashCode(this.url)) * 31;
        Uri uri = this.uri;
        return ((((((((urlHash + (uri == null ? 0 : uri.hashCode())) * 31) + (this.isSelect ? 1231 : 1237)) * 31) + (this.inDrag ? 1231 : 1237)) * 31) + (this.isTemp ? 1231 : 1237)) * 31 + Objects.hashCode(this.nameCollection)) * 31 + this.stt;
    }

    public final void setOrderNumber(int stt) {
        this.stt = stt;
    }

    public Image(int id, String url, Uri uri, boolean isSelect, boolean inDrag, boolean isTemp, String nameCollection, int stt) {
        // url and nameCollection must be non-null, but uri may be null.
        CommonUtilsKt.checkNotNullParameter(url, "url");
        CommonUtilsKt.checkNotNullParameter(nameCollection, "nameCollection");
        this.id = id;
        this.url = url;
        this.uri = uri;
        this.isSelect = isSelect;
        this.inDrag = inDrag;
        this.isTemp = isTemp;
        this.nameCollection = nameCollection;
        this.stt = stt;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        Image image = (Image) obj;
        if (this.id != image.id) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(this.url, image.url)) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(this.uri, image.uri)) {
            return false;
        }
        if (this.isSelect != image.isSelect) {
            return false;
        }
        if (this.inDrag != image.inDrag) {
            return false;
        }
        if (this.isTemp != image.isTemp) {
            return false;
        }
        if (CommonUtilsKt.areEqual(this.nameCollection, image.nameCollection)) {
            return this.stt == image.stt;
        }
        return false;
    }

    public final String toString() {
        int id = this.id;
        String url = this.url;
        Uri uri = this.uri;
        boolean isSelect = this.isSelect;
        boolean inDrag = this.inDrag;
        boolean isTemp = this.isTemp;
        String nameCollection = this.nameCollection;
        int stt = this.stt;
        return "Image(id=" + id + ", url=" + url + ", uri=" + uri + ", isSelect=" + isSelect + ", inDrag=" + inDrag
                + ", isTemp=" + isTemp + ", nameCollection=" + nameCollection + ", stt=" + stt + ")";
    }

    public final void writeToParcel(Parcel dest, int flags) {
        CommonUtilsKt.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.id);
        dest.writeString(this.url);
        // The write order must match createFromParcel exactly: id, url, uri, the three flags,
        // nameCollection, then stt.
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.isSelect ? 1 : 0);
        dest.writeInt(this.inDrag ? 1 : 0);
        dest.writeInt(this.isTemp ? 1 : 0);
        dest.writeString(this.nameCollection);
        dest.writeInt(this.stt);
    }
}
