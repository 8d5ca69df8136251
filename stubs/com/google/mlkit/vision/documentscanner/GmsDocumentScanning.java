// Stand-in for the ML Kit document scanner's entry point.
package com.google.mlkit.vision.documentscanner;

/** Gives a scanner client for the options. */
public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner(options);
    }
}
