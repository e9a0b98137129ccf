package app.nativead;

import al.n_2;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.util.k0_2;

/**
 * Every read or change of the keeper list locks on that list.
 */
public final class NativeAdPool {
    public final zk.j_2 keepers;

    public NativeAdPool() {
        this.keepers = new zk.j_2(new NativeAdSupplier(0));
    }

    public final List getKeepers() {
        return (List) this.keepers.getValue();
    }

    public final void destroyAll() {
        synchronized (getKeepers()) {
            // Destroys each keeper's loaded ad.
            n_2.u0(getKeepers(), new NativeAdAction(0));
        }
    }

    public final NativeAd pollAd(String loaderId) {
        k0_2.p(loaderId, "loaderId");
        NativeAd ad;
        synchronized (getKeepers()) {
            List keepers = getKeepers();
            k0_2.p(keepers, "<this>");
            ad = null;
            // Takes keepers from the head, first in first out; an empty pool yields null.
            NativeAdKeeper nativeAdKeeper = (NativeAdKeeper) (keepers.isEmpty() ? null : keepers.remove(0));
            if (nativeAdKeeper != null) {
                // The keeper is removed even when its ad is null. A returned ad has left the pool,
                // so destroyAll no longer destroys it.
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
