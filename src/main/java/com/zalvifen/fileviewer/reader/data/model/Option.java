/*
 * Wraps one action Type (read, rename, share, delete, information or none) so it can be passed
 * through a Parcel. Two options are equal when their types match, and the hash is the type's own
 * hash.
 */
package com.zalvifen.fileviewer.reader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.util.CommonUtilsKt;

public final class Option implements Parcelable {
    public static final Parcelable.Creator<Option> CREATOR = new Creator();

    private Type type;

    public enum Type {
        READ,
        RENAME,
        SHARE,
        DELETE,
        INFORMATION,
        NONE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Creator implements Parcelable.Creator<Option> {
        @Override
        public final Option createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            // The type is rebuilt from the name that writeToParcel wrote. An unknown name makes
            // valueOf throw IllegalArgumentException.
            return new Option(Type.valueOf(parcel.readString()));
        }

        @Override
        public final Option[] newArray(int size) {
            return new Option[size];
        }
    }

    public Option(Type type) {
        CommonUtilsKt.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        // Enum constants are singletons, so comparing with == is enough.
        return this.type == ((Option) obj).type;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return "Option(type=" + this.type + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        // Only the constant's name is written, so old parcels still read correctly if Type is
        // reordered but not if a constant is renamed.
        parcel.writeString(this.type.name());
    }
}
