/*
 * Handles the two outcomes of a native ad load for its owning queue, with the mode picked by the
 * kind passed at construction. Kind 0 takes a load error and any other kind takes a loaded keeper.
 * Both paths lower the owner's pendingLoads count, and a failure or a pooled ad then calls
 * drainQueue on the owner.
 */
package app.nativead;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import app.util.CommonUtilsKt;

public final class AdLoadCallback implements Function1 {
    public final int kind;
    public final NativeAdQueue2 owner;

    public AdLoadCallback(NativeAdQueue2 nativeAdQueue2, int i) {
        this.kind = i;
        this.owner = nativeAdQueue2;
    }

    @Override // app.functions.ActionListener
    public final Object invoke(Object obj) {
        // Kind 0 expects a LoadAdError and every other kind a NativeAdKeeper, so a wrong argument
        // type fails at the cast.
        switch (this.kind) {
            case 0:
                LoadAdError it = (LoadAdError) obj;
                NativeAdQueue2 this$0 = this.owner;
                CommonUtilsKt.checkNotNullParameter(this$0, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                this$0.drainQueue(true);
                // The counter drops only after drainQueue(true) has run, so the drain still counts
                // this load in pendingLoads.
                this$0.pendingLoads--;
                return Unit.INSTANCE;
            default:
                NativeAdQueue2 this$02 = this.owner;
                NativeAdKeeper it2 = (NativeAdKeeper) obj;
                CommonUtilsKt.checkNotNullParameter(this$02, "this$0");
                CommonUtilsKt.checkNotNullParameter(it2, "it");
                this$02.pendingLoads--;
                // When the owner's loadingEnabled flag is set, the fresh ad is destroyed and
                // nothing is pooled or drained; otherwise the keeper is pooled.
                if (this$02.loadingEnabled) {
                    NativeAd nativeAd = it2.ad;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                } else {
                    NativeAdPool cache = this$02.getCache();
                    NativeAdKeeper[] elements = {it2};
                    cache.getClass();
                    // Locking on the keepers collection stops this add from overlapping other code
                    // that locks the same collection.
                    synchronized (cache.getKeepers()) {
                        Collection keepers = (Collection) cache.getKeepers();
                        CommonUtilsKt.checkNotNullParameter(keepers, "<this>");
                        keepers.addAll((Collection) ArraysKt.asList(elements));
                    }
                    this$02.drainQueue(false);
                }
                return Unit.INSTANCE;
        }
    }
}
