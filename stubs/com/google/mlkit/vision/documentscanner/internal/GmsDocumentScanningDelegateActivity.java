package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanner;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

// Stand-in for ML Kit's scanner screen (not served; there is no camera): it takes the page images
// (jpg, jpeg, png, webp) found in the folder that the system property
// mlkit.documentscanner.pagesDir names, in name order, copies them into the app's cache folder
// mlkit_docscan_ui_client as the real scanner does, and finishes with RESULT_OK and their file
// URIs. With no such folder or no image in it, the scan is cancelled (RESULT_CANCELED).
public class GmsDocumentScanningDelegateActivity extends Activity {
  public static final String EXTRA_GALLERY_IMPORT = "extra_gallery_import";
  public static final String EXTRA_RESULT_FORMATS = "extra_result_formats";
  public static final String EXTRA_SCANNER_MODE = "extra_scanner_mode";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    File source = new File(System.getProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY, ""));
    File[] images = source.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp)"));
    if (images == null || images.length == 0) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    Arrays.sort(images);
    File out = new File(getCacheDir(), "mlkit_docscan_ui_client");
    out.mkdirs();
    long time = System.currentTimeMillis();
    ArrayList<Uri> pages = new ArrayList<Uri>();
    try {
      for (int i = 0; i < images.length; i++) {
        String name = images[i].getName();
        File page = new File(out, "DOC_SCAN_" + time + "_" + i + name.substring(name.lastIndexOf('.')));
        Files.copy(images[i].toPath(), page.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pages.add(Uri.fromFile(page));
      }
    } catch (IOException e) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    Intent data = new Intent();
    data.putParcelableArrayListExtra(GmsDocumentScanningResult.EXTRA_SCANNING_RESULT, pages);
    setResult(RESULT_OK, data);
    finish();
  }
}
