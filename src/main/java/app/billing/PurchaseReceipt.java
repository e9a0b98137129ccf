/*
 * Parcelable pair made of a signature and a purchase record. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and that order must stay the same on
 * both sides.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.filetools.ParcelableFactory;

/** A purchase as the store signed it: its signature and the purchase record it covers. */
public final class PurchaseReceipt implements Parcelable {
    public static final Parcelable.Creator<PurchaseReceipt> CREATOR = new ParcelableFactory(2);
    public final String signature;
    public final PurchaseRecord record;

    public PurchaseReceipt(Parcel parcel) {
        this.signature = parcel.readString();
        // The record is read with PurchaseRecord's class loader so that the nested Parcelable can
        // be created.
        this.record = (PurchaseRecord) parcel.readParcelable(PurchaseRecord.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.signature);
        parcel.writeParcelable(this.record, i);
    }
}
