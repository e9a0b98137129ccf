/*
 * Pairs a queue id with a LiveData holding that queue's ad state, with data-class equality,
 * hashing and string form over both values.
 */
package app.nativead;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdQueue {
    public final String queueID;
    /**
     * Not null-checked in the constructor, but hashCode calls adState.hashCode, so it must be
     * non-null.
     */
    public final MutableLiveData adState;

    public NativeAdQueue(String queueID, MutableLiveData adState) {
        Intrinsics.checkNotNullParameter(queueID, "queueID");
        this.queueID = queueID;
        this.adState = adState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAdQueue)) {
            return false;
        }
        NativeAdQueue nativeAdQueue = (NativeAdQueue) other;
        return Intrinsics.areEqual(this.queueID,
                nativeAdQueue.queueID) && Intrinsics.areEqual(this.adState,
                nativeAdQueue.adState);
    }

    public final int hashCode() {
        // Example: an id hash of 2 and a state hash of 5 give 2*31+5 = 67.
        return this.adState.hashCode() + (this.queueID.hashCode() * 31);
    }

    public final String toString() {
        return "NativeAdQueue(queueID=" + this.queueID + ", adState=" + this.adState + ")";
    }
}
