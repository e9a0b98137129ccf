/*
 * Wraps a single mutable path string so it can be passed through a Parcel.
 */
package com.zalvifen.fileviewer.reader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtilsKt;

/**
 * Defines no equals or hashCode, so two rules with the same path compare by identity.
 */
public class FolderRule implements Parcelable {
    public static final Parcelable.Creator<FolderRule> CREATOR = new Creator();
    private String path;

    public FolderRule(String path) {
        CommonUtilsKt.checkNotNullParameter(path, "path");
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Replaces the path; a null goes to the same not-null check as in the constructor.
     */
    public final void setPath(String path) {
        CommonUtilsKt.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the path, which Creator reads back into a new instance.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.path);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            return new FolderRule(parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new FolderRule[size];
        }
    }
}
