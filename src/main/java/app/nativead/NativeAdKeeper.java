/*
 * Holds one native ad slot: the context and ad unit id to load from, three callbacks for building
 * the loader and for load failure and success, and the currently held NativeAd. Equality, hashing
 * and toString are data-class style over the five constructor values only. The mutable ad and the
 * lazy value are left out, so two keepers holding different ads still compare equal and share a
 * hash.
 */
package app.nativead;

import lazy.LazyValue;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

import app.ui2.ScreenInvoker;


public final class NativeAdKeeper {
    public final String adId;
    /**
     * Created in the constructor around a ScreenInvoker bound to this keeper with selector 3; it
     * takes no part in equality or hashing.
     */
    public final LazyValue lazy;
    /**
     * Mutable and nullable; NativeAdAction selector 0 destroys it when the pool removes keepers.
     */
    public NativeAd ad;
    public final Context context;
    public final Function1 onAdLoaderBuilder;
    public final Function1 onFailedToLoad;
    public final Function1 onLoaded;

    /**
     * Only context and adId are null-checked here, yet hashCode calls hashCode on all three
     * callbacks, so they must be non-null as well.
     */
    public NativeAdKeeper(Context context, String adId, NativeAdAction onAdLoaderBuilder,
            AdLoadCallback onFailedToLoad,
            AdLoadCallback onLoaded) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.context = context;
        this.adId = adId;
        this.onAdLoaderBuilder = onAdLoaderBuilder;
        this.onFailedToLoad = onFailedToLoad;
        this.onLoaded = onLoaded;
        this.lazy = new LazyValue(new ScreenInvoker(this, 3));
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
        if (!Intrinsics.areEqual(this.context, other.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, other.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAdLoaderBuilder, other.onAdLoaderBuilder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onFailedToLoad, other.onFailedToLoad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLoaded, other.onLoaded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier fold in the fixed order context, adId, builder, failure, success; changing
        // the order changes every hash.
        int i = this.context.hashCode() * 31;
        int hash = (this.adId.hashCode() + i) * 31;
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
