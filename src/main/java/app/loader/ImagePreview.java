/*
 * Parcelable record of a preview image holding an id, a url, a mutable loading flag and a fixed
 * selection flag, with value equality over all four fields.
 */
package app.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtilsKt;

import app.filetools.ParcelableFactory;

public final class ImagePreview implements Parcelable {
    public static final Parcelable.Creator<ImagePreview> CREATOR = new ParcelableFactory(27);
    public boolean inLoading;
    public final boolean isSelect;
    public int id;
    public String url;

    public ImagePreview(boolean inLoading, int id, String url, boolean isSelect) {
        CommonUtilsKt.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.inLoading = inLoading;
        this.isSelect = isSelect;
    }

    // Bits 1 and 2 of the mask select the default id and url; bit 4 marks the preview as loading.
    public ImagePreview(int id, String url, int mask) {
        // Example: mask 6 sets inLoading to true, keeps id because bit 1 is clear, and uses an
        // empty url because bit 2 is set; isSelect is always false here.
        this((mask & 4) != 0, (mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : url, false);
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
        if (!(obj instanceof ImagePreview)) {
            return false;
        }
        ImagePreview imagePreview = (ImagePreview) obj;
        return this.id == imagePreview.id && CommonUtilsKt.areEqual(this.url, imagePreview.url) && this.inLoading == imagePreview.inLoading && this.isSelect == imagePreview.isSelect;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are folded
        // in with the usual 31 multiplier over id, url, inLoading and then isSelect.
        return (!this.isSelect ? 1237 : 1231) +
                ((((this.id * 31) + this.url.hashCode()) * 31 + (this.inLoading ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "ImagePreview(id=" + this.id + ", url=" + this.url + ", inLoading=" + this.inLoading + ", isSelect=" + this.isSelect + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtilsKt.checkNotNullParameter(parcel, "dest");
        // Fields are written as id, then url, then the two flags as ints 1 or 0, and the creator
        // must read them back in this same order.
        parcel.writeInt(this.id);
        parcel.writeString(this.url);
        parcel.writeInt(this.inLoading ? 1 : 0);
        parcel.writeInt(this.isSelect ? 1 : 0);
    }
}
