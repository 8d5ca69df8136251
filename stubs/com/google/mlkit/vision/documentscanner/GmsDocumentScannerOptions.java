// Stand-in for the ML Kit document scanner's options (play-services-mlkit-document-scanner is not served).
package com.google.mlkit.vision.documentscanner;

/** Scanner options: gallery import and the result formats. */
public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;

    /**
     * The stub scanner never reads these options, unlike ML Kit's, whose scanner applies gallery
     * import and the chosen result formats.
     */
    final boolean galleryImportAllowed;
    final int[] resultFormats;

    private GmsDocumentScannerOptions(boolean galleryImportAllowed, int[] resultFormats) {
        this.galleryImportAllowed = galleryImportAllowed;
        this.resultFormats = resultFormats;
    }

    public static final class Builder {
        private boolean galleryImportAllowed;
        private int[] resultFormats = {RESULT_FORMAT_JPEG};

        public Builder setGalleryImportAllowed(boolean allowed) {
            galleryImportAllowed = allowed;
            return this;
        }

        public Builder setResultFormats(int format, int... more) {
            resultFormats = new int[more.length + 1];
            resultFormats[0] = format;
            System.arraycopy(more, 0, resultFormats, 1, more.length);
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(galleryImportAllowed, resultFormats);
        }
    }
}
