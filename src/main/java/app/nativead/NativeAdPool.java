/*
 * Keeps ad keepers in a list, the ArrayList that NativeAdSupplier(0) builds, held through a
 * LazyValue and used as a first-in, first-out pool. Each pool method locks on that list while it
 * works. pollAd hands out the oldest keeper's ad, size reports the count, and destroyAll or clear
 * destroy each held ad and empty the list.
 */
package app.nativead;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import lazy.LazyValue;

public final class NativeAdPool {
    public final LazyValue keepers;

    public NativeAdPool() {
        this.keepers = new LazyValue(new NativeAdSupplier(0));
    }

    public final List getKeepers() {
        return (List) this.keepers.getValue();
    }

    public final void destroyAll() {
        // Locks the list returned by getKeepers, as pollAd and size do, so removal and polling do
        // not interleave.
        synchronized (getKeepers()) {
            CollectionsKt.removeAll(getKeepers(), new NativeAdAction(0));
        }
    }

    /** Empties the pool: every kept ad is destroyed and its keeper removed. */
    public final void clear() {
        destroyAll();
    }

    public final NativeAd pollAd(String loaderId) {
        Intrinsics.checkNotNullParameter(loaderId, "loaderId");
        NativeAd ad;
        synchronized (getKeepers()) {
            List keepers = getKeepers();
            Intrinsics.checkNotNullParameter(keepers, "<this>");
            ad = null;
            // Removes index 0, the oldest entry; an empty list and a keeper with no ad both yield
            // null, and the removed keeper's ad is returned without being destroyed.
            NativeAdKeeper nativeAdKeeper = (NativeAdKeeper) (keepers.isEmpty() ? null : keepers.remove(0));
            if (nativeAdKeeper != null) {
                ad = nativeAdKeeper.ad;
            }
        }
        return ad;
    }

    public final int size() {
        int size;
        synchronized (getKeepers()) {
            size = getKeepers().size();
        }
        return size;
    }
}
