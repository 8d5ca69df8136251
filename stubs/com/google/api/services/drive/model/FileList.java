// Stands in for google-api-services-drive's model.FileList.
package com.google.api.services.drive.model;

import java.util.List;

/** One page of a file listing. */
public class FileList {
    private final List<File> files;

    public FileList(List<File> files) {
        this.files = files;
    }

    public List<File> getFiles() {
        return files;
    }

    /** Null: the listing here always fits on one page. */
    public String getNextPageToken() {
        return null;
    }
}
