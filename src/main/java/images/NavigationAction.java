/*
 * Interstitial callback that starts the next screen chosen by type when onFinished is called. Type
 * 0 treats source as an ImagesFragment and payload as a FileItem, and opens ImageDetailActivity
 * with the item under bundle_scanned_image. Any other type treats source as a ViewDocumentActivity
 * and payload as a File, and opens SnapDocActivity with the file's URI as intent data plus the
 * activity's colorId under color_id.
 */
package images;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.ads.interstitial.InterstitialCallback;
import app.filemodel.FileItem;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;

import java.io.File;

public final class NavigationAction implements InterstitialCallback {
    public final int type;
    /**
     * source and payload are untyped; their runtime types must match type, or the casts in
     * onFinished throw ClassCastException.
     */
    public final Object source;
    public final Object payload;

    public NavigationAction(int type, Object source, Object payload) {
        this.type = type;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onFinished() {
        int type = this.type;
        Object payload = this.payload;
        Object source = this.source;
        switch (type) {
            case 0:
                {
                    Fragment fragment = (ImagesFragment) source;
                    int initialValue = ImageDetailActivity.INITIAL_VALUE;
                    // requireContext throws if the fragment is no longer attached by the time the
                    // callback fires.
                    Context context = fragment.requireContext();
                    CommonUtilsKt.checkNotNullExpressionValue(context, "requireContext(...)");
                    FileItem scannedImages = (FileItem) payload;
                    CommonUtilsKt.checkNotNullParameter(scannedImages, "scannedImages");
                    Intent intent = new Intent(context, ImageDetailActivity.class);
                    intent.putExtra("bundle_scanned_image", scannedImages);
                    fragment.startActivity(intent);
                    return;
                }
            default:
                {
                    ViewDocumentActivity activity = (ViewDocumentActivity) source;
                    int defaultFlag = SnapDocActivity.DEFAULT_FLAG;
                    Uri uri = Uri.fromFile((File) payload);
                    int colorId = activity.colorId;
                    Intent intent = new Intent(activity, SnapDocActivity.class);
                    intent.setData(uri);
                    intent.putExtra("color_id", colorId);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
