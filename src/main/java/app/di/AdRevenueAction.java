/*
 * Implements a two-argument Kotlin function whose behavior is fixed by the type given at
 * construction: type 0 turns an AdMob paid event into an Adjust ad-revenue record and sends it,
 * and any other value toggles a flag on the given DocFile through DocScanner. Both paths return
 * Unit.
 */
package app.di;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.Unit;

import app.util.CommonUtilsKt;

import app.documents.DocScanner;

import app.filelist.FileListFragment;

import kotlin.jvm.functions.Function2;

// Two callbacks share this class: type 0 reports AdMob ad revenue to Adjust, any other type handles a document item.
public final class AdRevenueAction implements Function2 {
    public final int type;

    public AdRevenueAction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                AdValue adValue = (AdValue) obj;
                ResponseInfo responseInfo = (ResponseInfo) obj2;
                AdjustAdRevenue adjustAdRevenue;
                App app = App.instance;
                CommonUtilsKt.checkNotNullParameter(adValue, "adValue");
                CommonUtilsKt.checkNotNullParameter(responseInfo, "responseInfo");
                AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                // Converting to double before dividing keeps the fraction: 1,500,000 micros
                // becomes 1.5 in the reported currency, where long division would give 1.
                double valueMicros = adValue.getValueMicros() * 1.0d;
                adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                adjustAdRevenue.setRevenue(valueMicros / 1000000, adValue.getCurrencyCode());
                // The network name is null when the response has no loaded adapter.
                adjustAdRevenue.setAdRevenueNetwork(loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null);
                Adjust.trackAdRevenue(adjustAdRevenue);
                return Unit.INSTANCE;

            default:
                // In this branch obj must be a non-null DocFile and obj2 an Integer; any other
                // types make the casts fail.
                DocFile docFile = (DocFile) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                DocScanner docScanner = DocScanner.INSTANCE;
                DocScanner.toggleFlag(docFile);
                return Unit.INSTANCE;

        }
    }
}
