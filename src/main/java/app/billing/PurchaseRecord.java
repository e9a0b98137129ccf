/*
 * Stores one purchase entry as mutable fields and parcels them field by field. The constructor
 * reads in exactly the order writeToParcel writes. Dates travel as epoch milliseconds and the
 * state travels as an enum ordinal, with -1 marking null in both cases. Any change to the field
 * order must be made on both sides.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.filetools.ParcelableFactory;

import java.util.Date;

public final class PurchaseRecord implements Parcelable {
    public static final Parcelable.Creator<PurchaseRecord> CREATOR = new ParcelableFactory(1);
    public String orderId;
    public String sourceId;
    public String productId;
    public Date purchaseTime;
    public PurchaseState purchaseState;
    public String extraData;
    public String purchaseToken;
    public boolean active;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.orderId);
        parcel.writeString(this.sourceId);
        parcel.writeString(this.productId);
        Date date = this.purchaseTime;
        // A null time is written as -1. For example, a Date of 1000 ms is written as 1000.
        parcel.writeLong(date != null ? date.getTime() : -1L);
        PurchaseState purchaseState = this.purchaseState;
        // The ordinal ties the parcel to PurchaseState's declaration order, so Refunded is written
        // as 2.
        parcel.writeInt(purchaseState == null ? -1 : purchaseState.ordinal());
        parcel.writeString(this.extraData);
        parcel.writeString(this.purchaseToken);
        // The boolean is stored as a byte, 1 for true and 0 for false, because Parcel is used here
        // without a boolean write.
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    public PurchaseRecord(Parcel parcel) {
        this.orderId = parcel.readString();
        this.sourceId = parcel.readString();
        this.productId = parcel.readString();
        long readLong = parcel.readLong();
        this.purchaseTime = readLong == -1 ? null : new Date(readLong);
        int readInt = parcel.readInt();
        // Turns the stored ordinal back into a constant by indexing values(). -1 gives null.
        this.purchaseState = readInt != -1 ? PurchaseState.values()[readInt] : null;
        this.extraData = parcel.readString();
        this.purchaseToken = parcel.readString();
        this.active = parcel.readByte() != 0;
    }
}
