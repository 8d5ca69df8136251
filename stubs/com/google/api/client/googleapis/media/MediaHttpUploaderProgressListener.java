// Stands in for google-api-client's MediaHttpUploaderProgressListener.
package com.google.api.client.googleapis.media;

import java.io.IOException;

/** Told as an upload moves on. */
public interface MediaHttpUploaderProgressListener {
    void progressChanged(MediaHttpUploader uploader) throws IOException;
}
