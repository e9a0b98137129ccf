package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

// Stand-in for ML Kit's document scanner (not served; there is no camera). Its start intent opens
// GmsDocumentScanningDelegateActivity, which "scans" the page images found in the folder that the
// system property mlkit.documentscanner.pagesDir names, and returns them as the scan's result.
public class GmsDocumentScanner {
  /** The setting that names the folder whose images the stand-in scanner returns as pages. */
  public static final String PAGES_DIR_PROPERTY = "mlkit.documentscanner.pagesDir";

  private final GmsDocumentScannerOptions options;

  GmsDocumentScanner(GmsDocumentScannerOptions options) {
    this.options = options;
  }

  public Task<IntentSender> getStartScanIntent(Activity activity) {
    Intent intent = new Intent(activity, GmsDocumentScanningDelegateActivity.class);
    intent.putExtra(GmsDocumentScanningDelegateActivity.EXTRA_GALLERY_IMPORT, options.galleryImportAllowed);
    intent.putExtra(GmsDocumentScanningDelegateActivity.EXTRA_RESULT_FORMATS, options.resultFormats);
    intent.putExtra(GmsDocumentScanningDelegateActivity.EXTRA_SCANNER_MODE, options.scannerMode);
    PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    return Tasks.forResult(pendingIntent.getIntentSender());
  }
}
