// Stands in for google-http-client's FileContent.
package com.google.api.client.http;

import java.io.File;

/** A local file and its MIME type, to be uploaded. */
public class FileContent {
    private final String type;
    private final File file;

    public FileContent(String type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
