package com.google.mlkit.vision.documentscanner;

// Stand-in for ML Kit's document scanner entry point (not served): it hands out the stand-in
// scanner, whose pages come from a folder that a setting names (see GmsDocumentScanner).
public class GmsDocumentScanning {
  private GmsDocumentScanning() {}

  public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
    return new GmsDocumentScanner(options);
  }
}
