/*
 * An immutable width and height pair that can travel through a Parcel. Equality and the hash
 * depend on both numbers.
 */
package com.zalvifen.fileviewer.reader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtilsKt;

public final class DimensionUtil implements Parcelable {
    public static final Parcelable.Creator<DimensionUtil> CREATOR = new Creator();
    private int height;
    private int width;

    public static final class Creator implements Parcelable.Creator<DimensionUtil> {
        @Override
        public final DimensionUtil createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first int read becomes width and the
            // second becomes height. This matches the order writeToParcel writes them.
            return new DimensionUtil(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final DimensionUtil[] newArray(int size) {
            return new DimensionUtil[size];
        }
    }

    public DimensionUtil(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final String toString() {
        return "DimensionUtil(width=" + this.width + ", height=" + this.height + ")";
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionUtil)) {
            return false;
        }
        DimensionUtil dimensionUtil = (DimensionUtil) obj;
        if (this.width != dimensionUtil.width) {
            return false;
        }
        return this.height == dimensionUtil.height;
    }

    public final int hashCode() {
        // For example, width 3 and height 4 give 3*31+4 = 97, while width 4 and height 3 give 127,
        // so swapped sizes hash differently.
        return (this.width * 31) + this.height;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        // Width has to go first because createFromParcel reads the values back in this exact
        // order.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
