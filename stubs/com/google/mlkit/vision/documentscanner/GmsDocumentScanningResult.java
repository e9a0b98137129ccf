package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ML Kit's document scan result (not served): the pages that the stand-in scanner
// put into the result intent under "extra_scanning_result", each a file URI of a page image.
public class GmsDocumentScanningResult {
  public static final String EXTRA_SCANNING_RESULT = "extra_scanning_result";

  private final List<Page> pages;

  private GmsDocumentScanningResult(List<Page> pages) {
    this.pages = pages;
  }

  /** The result in a scan's result intent, or null when it holds none. */
  public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
    if (intent == null || !intent.hasExtra(EXTRA_SCANNING_RESULT)) {
      return null;
    }
    ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_SCANNING_RESULT);
    if (uris == null) {
      return null;
    }
    List<Page> pages = new ArrayList<Page>();
    for (Uri uri : uris) {
      pages.add(new Page(uri));
    }
    return new GmsDocumentScanningResult(pages);
  }

  public List<Page> getPages() {
    return pages;
  }

  public static class Page {
    private final Uri imageUri;

    Page(Uri imageUri) {
      this.imageUri = imageUri;
    }

    public Uri getImageUri() {
      return imageUri;
    }
  }
}
