// library parts of NativeAdListener that can't compile here: AdMob mediation internals (the obfuscated zzi/zzg/zzf ad-loaded interfaces, zzbgt, UnifiedNativeAd) that the served ads SDK lacks; left out of the build
package ads.listener;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.internal.ads.zzbgt;

/**
 * Relays each callback it implements to the stored mediation listener, passing the stored target
 * as the adapter, so one instance serves one adapter and listener pair.
 */
abstract class NativeAdListenerLibraryParts extends AdListener implements zzi, zzg, zzf {
    /**
     * Cast to AbstractAdViewAdapter on every callback, so it must be set to that type before any
     * ad event arrives.
     */
    public java.lang.Object target;
    /**
     * Cast to MediationNativeListener on every callback; if it is still null when a callback runs,
     * the call throws NullPointerException.
     */
    public java.lang.Object listener;

    @Override
    public final void zza(UnifiedNativeAd unifiedNativeAd) {
        // The loaded ad is wrapped in a new mapper for each call before it reaches the listener.
        com.google.ads.mediation.a_2 adMapper = new com.google.ads.mediation.a_2(unifiedNativeAd);
        ((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) this.target, adMapper);
    }

    /**
     * Passes both arguments through unchanged to the listener's zze.
     */
    @Override
    public final void zzb(zzbgt zzbgt, String str) {
        ((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) this.target, zzbgt, str);
    }

    /**
     * Passes the argument through unchanged to the listener's zzd.
     */
    @Override
    public final void zzc(zzbgt zzbgt) {
        ((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) this.target, zzbgt);
    }

}
