/*
 * Media scan completion listener that does nothing with the path or uri it receives.
 */
package com.pelvivik.readpdf.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanNoopListener implements MediaScannerConnection.OnScanCompletedListener {


    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }

}
