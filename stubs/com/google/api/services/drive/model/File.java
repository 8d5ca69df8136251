// Stands in for google-api-services-drive's model.File.
package com.google.api.services.drive.model;

import com.google.api.client.util.DateTime;

/** Metadata of one Drive file. */
public class File {
    /**
     * These are plain fields, unlike the library's File, which extends GenericJson and so also
     * keeps JSON keys it does not declare.
     */
    private String id;
    private String name;
    private String mimeType;
    private Long size;
    private DateTime modifiedTime;

    public String getId() { return id; }
    public File setId(String id) { this.id = id; return this; }
    public String getName() { return name; }
    public File setName(String name) { this.name = name; return this; }
    public String getMimeType() { return mimeType; }
    public File setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
    public Long getSize() { return size; }
    public File setSize(Long size) { this.size = size; return this; }
    public DateTime getModifiedTime() { return modifiedTime; }
    public File setModifiedTime(DateTime modifiedTime) { this.modifiedTime = modifiedTime; return this; }
}
