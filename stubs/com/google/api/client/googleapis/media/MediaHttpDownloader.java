// Stands in for google-api-client's MediaHttpDownloader: copies a file of the Drive folder.
package com.google.api.client.googleapis.media;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Downloads the content a URL names into a stream (left open). */
public class MediaHttpDownloader {
    public MediaHttpDownloader(HttpTransport transport, HttpRequestInitializer initializer) {
    }

    public void download(GenericUrl url, OutputStream out) throws IOException {
        Files.copy(Paths.get(URI.create(url.build()).getPath()), out);
    }
}
