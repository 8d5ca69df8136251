// Stand-in for the ML Kit document scanner's result.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

/** A finished scan: the PDF file whose uri the result intent carries as its data. */
public final class GmsDocumentScanningResult {
    private final Pdf pdf;

    private GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    /** The result an activity-result intent carries, or null when it carries no uri. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        Uri uri = data == null ? null : data.getData();
        return uri == null ? null : new GmsDocumentScanningResult(new Pdf(uri));
    }

    public Pdf getPdf() {
        return pdf;
    }

    /** The scanned PDF file. */
    public static final class Pdf {
        private final Uri uri;

        Pdf(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
