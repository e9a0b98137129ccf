package com.google.mlkit.vision.documentscanner;

// Stand-in for ML Kit's document scanner options (the scanner is not served): the options the app
// sets, kept so that the stand-in scanner can read them.
public class GmsDocumentScannerOptions {
  public static final int RESULT_FORMAT_JPEG = 101;
  public static final int RESULT_FORMAT_PDF = 102;
  public static final int SCANNER_MODE_FULL = 1;
  public static final int SCANNER_MODE_BASE_WITH_FILTER = 2;
  public static final int SCANNER_MODE_BASE = 3;

  final boolean galleryImportAllowed;
  final int[] resultFormats;
  final int scannerMode;

  GmsDocumentScannerOptions(boolean galleryImportAllowed, int[] resultFormats, int scannerMode) {
    this.galleryImportAllowed = galleryImportAllowed;
    this.resultFormats = resultFormats;
    this.scannerMode = scannerMode;
  }

  public static class Builder {
    private boolean galleryImportAllowed;
    private int[] resultFormats = {RESULT_FORMAT_JPEG, RESULT_FORMAT_PDF};
    private int scannerMode = SCANNER_MODE_FULL;

    public Builder setGalleryImportAllowed(boolean allowed) {
      this.galleryImportAllowed = allowed;
      return this;
    }

    public Builder setResultFormats(int format, int... moreFormats) {
      int[] formats = new int[moreFormats.length + 1];
      formats[0] = format;
      System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
      this.resultFormats = formats;
      return this;
    }

    public Builder setScannerMode(int mode) {
      this.scannerMode = mode;
      return this;
    }

    public GmsDocumentScannerOptions build() {
      return new GmsDocumentScannerOptions(galleryImportAllowed, resultFormats, scannerMode);
    }
  }
}
