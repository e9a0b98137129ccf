/*
 * Holds list query settings: a Sort direction, a Type naming the ordering key (time, file name or
 * favorite time), and a search text. All three are mutable through setters that reject null. The
 * object can pass through a Parcel with both enums written by name. equals and hashCode cover all
 * three fields, so changing a filter while it sits in a hash-based collection changes its hash.
 */
package com.zalvifen.fileviewer.reader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.util.CommonUtilsKt;


public final class Filter implements Parcelable {
    public static final Parcelable.Creator<Filter> CREATOR = new Creator();

    private Sort sort;

    private String textSearch;

    private Type type;

    public enum Sort {
        ASC,
        DES;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum Type {
        TIME,
        FILE_NAME,
        FAVORITE_TIME;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public Filter() {
        // By default the filter sorts descending by TIME with no search text.
        this(Sort.DES, Type.TIME, "");
    }

    public Filter(Sort sort, Type type, String textSearch) {
        CommonUtilsKt.checkNotNullParameter(sort, "sort");
        CommonUtilsKt.checkNotNullParameter(type, "type");
        CommonUtilsKt.checkNotNullParameter(textSearch, "textSearch");
        this.sort = sort;
        this.type = type;
        this.textSearch = textSearch;
    }

    // Copy of the filter with the same sort and type but an empty search text.
    public static Filter resetTextSearch(Filter filter) {
        Sort sort = filter.sort;
        Type type = filter.type;
        CommonUtilsKt.checkNotNullParameter(sort, "sort");
        CommonUtilsKt.checkNotNullParameter(type, "type");
        // A new instance is returned, so the filter passed in keeps its own search text.
        return new Filter(sort, type, "");
    }

    public final Sort getSort() {
        return this.sort;
    }

    public final String getTextSearch() {
        return this.textSearch;
    }

    public final Type getType() {
        return this.type;
    }

    public final void setSort(Sort sort) {
        CommonUtilsKt.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    public final void setTextSearch(String textSearch) {
        CommonUtilsKt.checkNotNullParameter(textSearch, "<set-?>");
        this.textSearch = textSearch;
    }

    public final void setType(Type type) {
        CommonUtilsKt.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final String toString() {
        Sort sort = this.sort;
        Type type = this.type;
        String textSearch = this.textSearch;
        StringBuilder builder = new StringBuilder("Filter(sort=").append(sort).append(", type=").append(type)
                .append(", textSearch=");
        return builder.append(textSearch).append(")").toString();
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filter)) {
            return false;
        }
        Filter filter = (Filter) obj;
        if (this.sort != filter.sort) {
            return false;
        }
        if (this.type != filter.type) {
            return false;
        }
        return CommonUtilsKt.areEqual(this.textSearch, filter.textSearch);
    }

    public final int hashCode() {
        // The hash is computed as ((sort*31)+type)*31+text, so every field affects it. Because
        // enum hashes are based on identity, the result can differ between process runs.
        return this.textSearch.hashCode() + ((this.type.hashCode() + (this.sort.hashCode() * 31)) * 31);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        // Enums are written by name rather than ordinal, so reordering constants keeps old parcels
        // readable. Renaming a constant makes Sort.valueOf or Type.valueOf throw
        // IllegalArgumentException on read.
        parcel.writeString(this.sort.name());
        parcel.writeString(this.type.name());
        parcel.writeString(this.textSearch);
    }

    public static final class Creator implements Parcelable.Creator<Filter> {
        @Override
        public final Filter createFromParcel(Parcel parcel) {
            CommonUtilsKt.checkNotNullParameter(parcel, "parcel");
            // The three strings are read back in the order writeToParcel wrote them. Since
            // arguments evaluate left to right, sort, type and text line up.
            return new Filter(Sort.valueOf(parcel.readString()), Type.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public final Filter[] newArray(int size) {
            return new Filter[size];
        }
    }
}
