package app.nativead;

import android.view.View;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import app.documents.MenuOption;

import app.util.k0_2;

/**
 * One class holds several one-argument callbacks; classId picks the branch g runs. Any id outside
 * 0–7 takes the default branch, which expects a DocFile, and an argument of the wrong type throws
 * ClassCastException.
 */
public final class NativeAdAction implements ll.l_2 {
    public final int $r8$classId;

    public NativeAdAction(int classId) {
        this.$r8$classId = classId;
    }

    @Override // ll.l_2
    public final Object g(Object p0) {
        zk.k_2 unit = zk.k_2.a;
        switch (this.$r8$classId) {
            // Destroys the keeper's ad only if one was loaded, and returns TRUE for every keeper.
            case 0: {
                NativeAdKeeper keeper = (NativeAdKeeper) p0;
                k0_2.p(keeper, "it");
                NativeAd loadedAd = keeper.ad;
                if (loadedAd != null) {
                    loadedAd.destroy();
                }
                return Boolean.TRUE;
            }
            case 1:
                k0_2.p((AdLoader.Builder) p0, "$this$NativeAdKeeper");
                return unit;
            case 2: {
                hf.d_2 settings = (hf.d_2) p0;
                k0_2.p(settings, "$this$remoteConfigSettings");
                settings.a = 3600L;
                return unit;
            }
            case 3: {
                MenuOption option = (MenuOption) p0;
                k0_2.p(option, "it");
                return unit;
            }
            // Unboxing a null argument throws NullPointerException.
            case 4:
                ((Boolean) p0).booleanValue();
                return unit;
            case 5: {
                View view = (View) p0;
                k0_2.p(view, "it");
                return unit;
            }
            case 6: {
                DocFile file = (DocFile) p0;
                k0_2.p(file, "docFile");
                // Always marks the file selected, never clears it.
                file.setSelected(true);
                return unit;
            }
            case 7:
                ((Integer) p0).intValue();
                return unit;
            default: {
                DocFile file = (DocFile) p0;
                k0_2.p(file, "docFile");
                return unit;
            }
        }
    }
}
