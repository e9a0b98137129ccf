/*
 * Represents one purchase as a Parcelable built around a PurchaseReceipt. Only the receipt goes
 * into the parcel. On read, the constructor copies product id, order id, token and time out of the
 * receipt's PurchaseRecord into final fields. Equality and hashing look only at orderId, so two
 * instances with the same order id count as the same purchase.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.filetools.ParcelableFactory;

import java.util.Date;
import java.util.Locale;

public final class PurchaseInfo implements Parcelable {
    public static final Parcelable.Creator<PurchaseInfo> CREATOR = new ParcelableFactory(3);
    public final String productId;
    public final Date purchaseTime;
    public final String orderId;
    public final PurchaseReceipt receipt;
    public final String purchaseToken;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match and only orderId is then compared, so differing tokens or
        // times do not affect equality.
        if (obj == null || PurchaseInfo.class != obj.getClass()) {
            return false;
        }
        PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
        String str = purchaseInfo.orderId;
        String str2 = this.orderId;
        // Two instances whose orderId is null compare equal.
        return str2 != null ? str2.equals(str) : str == null;
    }

    @Override
    public final int hashCode() {
        String str = this.orderId;
        // Matches equals: a null orderId hashes to 0, and equal order ids give equal hashes.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        Object[] objArr = new Object[5];
        objArr[0] = this.productId;
        objArr[1] = this.purchaseTime;
        objArr[2] = this.orderId;
        objArr[3] = this.purchaseToken;
        // Requires a non-null receipt, since its signature is read directly.
        objArr[4] = this.receipt.signature;
        return String.format(locale, "%s purchased at %s(%s). Token: %s, Signature: %s", objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flattened fields are not written because the parcel constructor rebuilds them from
        // the receipt, so reading and writing each handle exactly one parcelable.
        parcel.writeParcelable(this.receipt, i);
    }

    public PurchaseInfo(Parcel parcel) {
        this.receipt = (PurchaseReceipt) parcel.readParcelable(PurchaseReceipt.class.getClassLoader());
        // The copied fields hold the record's values at the moment of unparceling and do not
        // follow later changes to the record.
        PurchaseRecord purchaseRecord = this.receipt.record;
        this.productId = purchaseRecord.productId;
        this.orderId = purchaseRecord.orderId;
        this.purchaseToken = purchaseRecord.purchaseToken;
        this.purchaseTime = purchaseRecord.purchaseTime;
    }
}
