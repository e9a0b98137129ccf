package app.nativead;

import androidx.lifecycle.i0_2;

import app.util.k0_2;

/**
 * Equal queues need both the same queueID and adState values.
 */
public final class NativeAdQueue {
    public final String queueID;
    public final i0_2 adState;

    public NativeAdQueue(String queueID, i0_2 adState) {
        k0_2.p(queueID, "queueID");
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
        return k0_2.e(this.queueID,
                nativeAdQueue.queueID) && k0_2.e(this.adState,
                nativeAdQueue.adState);
    }

    public final int hashCode() {
        // This dereferences adState, which the constructor never checks, so a queue with null
        // adState throws NullPointerException here.
        return this.adState.hashCode() + (this.queueID.hashCode() * 31);
    }

    public final String toString() {
        return "NativeAdQueue(queueID=" + this.queueID + ", adState=" + this.adState + ")";
    }
}
