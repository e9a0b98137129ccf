package app.nativead;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import app.util.k0_2;

import app.ui2.ScreenInvoker;

import v2.y_2;

/**
 * Equality and hashing cover context, adId and the three callbacks, never ad or lazy. Keepers
 * holding different loaded ads therefore compare equal, and loading an ad leaves the hash
 * unchanged.
 */
public final class NativeAdKeeper {
    public final String adId;
    public final zk.j_2 lazy;
    public NativeAd ad;
    public final Context context;
    public final ll.l_2 onAdLoaderBuilder;
    public final ll.l_2 onFailedToLoad;
    public final ll.l_2 onLoaded;

    public NativeAdKeeper(Context context, String adId, NativeAdAction onAdLoaderBuilder,
            AdLoadCallback onFailedToLoad,
            AdLoadCallback onLoaded) {
        // Only context and adId are checked here; the callbacks are stored as given.
        k0_2.p(context, "context");
        k0_2.p(adId, "adId");
        this.context = context;
        this.adId = adId;
        this.onAdLoaderBuilder = onAdLoaderBuilder;
        this.onFailedToLoad = onFailedToLoad;
        this.onLoaded = onLoaded;
        this.lazy = new zk.j_2(new ScreenInvoker(this, 3));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeAdKeeper)) {
            return false;
        }
        NativeAdKeeper other = (NativeAdKeeper) o;
        if (!k0_2.e(this.context, other.context)) {
            return false;
        }
        if (!k0_2.e(this.adId, other.adId)) {
            return false;
        }
        if (!k0_2.e(this.onAdLoaderBuilder, other.onAdLoaderBuilder)) {
            return false;
        }
        if (!k0_2.e(this.onFailedToLoad, other.onFailedToLoad)) {
            return false;
        }
        if (!k0_2.e(this.onLoaded, other.onLoaded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are hashed in the order that equals compares them. Every callback is
        // dereferenced, so a keeper built with a null callback throws NullPointerException here.
        int i = this.context.hashCode() * 31;
        int hash = y_2.a(this.adId, i, 31);
        int i1 = (this.onAdLoaderBuilder.hashCode() + hash) * 31;
        int i2 = (this.onFailedToLoad.hashCode() + i1) * 31;
        return this.onLoaded.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "NativeAdKeeper(context=" + this.context + ", adId=" + this.adId + ", onAdLoaderBuilder="
                + this.onAdLoaderBuilder + ", onFailedToLoad=" + this.onFailedToLoad
                + ", onLoaded=" + this.onLoaded + ")";
    }
}
