/*
 * Bundles several one-argument callbacks into one Function1 class, where the integer given at
 * construction picks the branch invoke runs. Selector 0 destroys a keeper's loaded ad and returns
 * true, so it can serve as a removeAll predicate. Selector 2 sets a one-hour minimum fetch
 * interval on a remote-config settings builder, and selector 6 marks a document file selected.
 * Every other selector only null-checks or unboxes its argument and returns Unit.
 */
package app.nativead;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.documents.MenuOption;

import kotlin.jvm.functions.Function1;

public final class NativeAdAction implements Function1 {
    /**
     * Chooses the branch of invoke; any value outside 0 to 7, negative ones included, falls to the
     * default branch, which expects a DocFile.
     */
    public final int $r8$classId;

    public NativeAdAction(int classId) {
        this.$r8$classId = classId;
    }

    @Override // ll.l_2
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts p0 to its own type, so passing the wrong kind of argument for the
        // selector throws ClassCastException.
        switch (this.$r8$classId) {
            case 0: {
                NativeAdKeeper keeper = (NativeAdKeeper) p0;
                Intrinsics.checkNotNullParameter(keeper, "it");
                NativeAd loadedAd = keeper.ad;
                if (loadedAd != null) {
                    loadedAd.destroy();
                }
                // Returning TRUE for every keeper means a removeAll with this action removes all
                // keepers, destroying each non-null ad on the way.
                return Boolean.TRUE;
            }
            case 1:
                Intrinsics.checkNotNullParameter((AdLoader.Builder) p0, "$this$NativeAdKeeper");
                return unit;
            case 2: {
                FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) p0;
                Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
                // 3600 seconds, so remote config is fetched at most once an hour.
                settings.setMinimumFetchIntervalInSeconds(3600L);
                return unit;
            }
            case 3: {
                MenuOption option = (MenuOption) p0;
                Intrinsics.checkNotNullParameter(option, "it");
                return unit;
            }
            case 4:
                ((Boolean) p0).booleanValue();
                return unit;
            case 5: {
                View view = (View) p0;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 6: {
                DocFile file = (DocFile) p0;
                Intrinsics.checkNotNullParameter(file, "docFile");
                file.setIsSelected(true);
                return unit;
            }
            case 7:
                ((Integer) p0).intValue();
                return unit;
            default: {
                DocFile file = (DocFile) p0;
                Intrinsics.checkNotNullParameter(file, "docFile");
                return unit;
            }
        }
    }
}
