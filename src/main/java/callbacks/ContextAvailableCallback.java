/*
 * Builds the Hilt component of one of twelve scan and tool activities the first time that activity
 * reports a context. Each branch casts the stored activity to the Hilt base class that kind names,
 * checks that base's injected flag, sets it, and only then calls generatedComponent. The flag
 * lives on the activity, so each activity's component is asked for once however often this
 * listener fires.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.Hilt_ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.Hilt_ResultScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.Hilt_ScannedPdfsActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.Hilt_ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.Hilt_SearchScannedImageActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.Hilt_SearchScannedPdfActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.Hilt_PdfSignViewActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.Hilt_SignatureActivity;
import com.zalvifen.fileviewer.reader.feature.snap.Hilt_SnapDocActivity;
import com.zalvifen.fileviewer.reader.feature.snap.Hilt_SnapResultActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.Hilt_ToolFileActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.Hilt_ImagePickActivity;

/**
 * Hilt's context-available hook of the scan and tool screens: once the activity has a context,
 * its component is made, once. These activities have no @Inject fields. The kind names the
 * activity (5 view scan, 6 scan result, 7 scanned PDFs, 8 image detail, 9 search scanned images,
 * 10 search scanned PDFs, 11 sign PDF, 12 signature, 20 snap, 21 snap result, 22 tools, 23 image pick).
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    /**
     * Held as Object and cast in each branch; pairing a kind with the wrong activity type raises
     * ClassCastException the first time a context arrives.
     */
    public final Object activity;
    /**
     * Fixed when the listener is made; it alone decides which cast and which flag are used.
     */
    public final int kind;

    public ContextAvailableCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Each case returns straight away, so exactly one activity is looked at per call.
        switch (kind) {
            case 5: {
                Hilt_ViewFileScanActivity hilt = (Hilt_ViewFileScanActivity) activity;
                // The flag is set before generatedComponent runs, so if that call throws, later
                // callbacks do not try again.
                if (!hilt.injected) {
                    hilt.injected = true;
                    // The returned component is not kept here; the call is made only to build it.
                    hilt.generatedComponent();
                }
                return;
            }
            case 6: {
                Hilt_ResultScanActivity hilt = (Hilt_ResultScanActivity) activity;
                // Same once-only guard as above, on the scan result screen's own flag.
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 7: {
                Hilt_ScannedPdfsActivity hilt = (Hilt_ScannedPdfsActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 8: {
                Hilt_ImageDetailActivity hilt = (Hilt_ImageDetailActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 9: {
                Hilt_SearchScannedImageActivity hilt = (Hilt_SearchScannedImageActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 10: {
                Hilt_SearchScannedPdfActivity hilt = (Hilt_SearchScannedPdfActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 11: {
                // This base class and the three that follow are generic, so they are cast with a
                // wildcard type argument.
                Hilt_PdfSignViewActivity<?> hilt = (Hilt_PdfSignViewActivity<?>) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 12: {
                Hilt_SignatureActivity<?> hilt = (Hilt_SignatureActivity<?>) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 20: {
                // Same check-then-set order as the other branches; the flag belongs to this snap
                // activity.
                Hilt_SnapDocActivity<?> hilt = (Hilt_SnapDocActivity<?>) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 21: {
                Hilt_SnapResultActivity<?> hilt = (Hilt_SnapResultActivity<?>) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            case 22: {
                // The tools screen's base class takes no type argument, unlike the four cases
                // before it.
                Hilt_ToolFileActivity hilt = (Hilt_ToolFileActivity) activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
            // Catches kind 23 and also any number not listed above, so an unknown kind is treated
            // as the image picker and its cast may fail.
            default: {
                Hilt_ImagePickActivity hilt = (Hilt_ImagePickActivity) activity;
                // Without this check, a second context-available callback would ask for the
                // component again.
                if (!hilt.injected) {
                    hilt.injected = true;
                    hilt.generatedComponent();
                }
                return;
            }
        }
    }
}
