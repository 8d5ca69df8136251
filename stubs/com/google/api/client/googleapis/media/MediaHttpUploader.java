// Stands in for google-api-client's MediaHttpUploader: copies the content into the Drive folder chunk by chunk.
package com.google.api.client.googleapis.media;

import com.google.api.client.http.FileContent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Uploads one file, in one piece or in chunks, reporting progress. */
public class MediaHttpUploader {
    /** Where an upload stands. */
    public enum UploadState { NOT_STARTED, INITIATION_STARTED, INITIATION_COMPLETE, MEDIA_IN_PROGRESS, MEDIA_COMPLETE }

    private final FileContent content;
    private boolean direct;
    private int chunkSize = 10 * 1024 * 1024;
    private long uploaded;
    private MediaHttpUploaderProgressListener listener;
    private UploadState state = UploadState.NOT_STARTED;

    public MediaHttpUploader(FileContent content) {
        this.content = content;
    }

    public MediaHttpUploader setDirectUploadEnabled(boolean direct) {
        this.direct = direct;
        return this;
    }

    public MediaHttpUploader setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }

    public MediaHttpUploader setProgressListener(MediaHttpUploaderProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public UploadState getUploadState() {
        return state;
    }

    public long getNumBytesUploaded() {
        return uploaded;
    }

    /** Share of the content uploaded, 0.0 to 1.0. */
    public double getProgress() {
        long length = content.getFile().length();
        return length == 0 ? 1.0 : (double) uploaded / length;
    }

    /** Copies the content to target, one chunk (or the whole file when direct) per step. */
    public void upload(File target) throws IOException {
        setState(UploadState.INITIATION_STARTED);
        setState(UploadState.INITIATION_COMPLETE);
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(content.getFile()); OutputStream out = new FileOutputStream(target)) {
            long step = direct ? Long.MAX_VALUE : chunkSize;
            long inChunk = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                uploaded += n;
                inChunk += n;
                if (inChunk >= step) {
                    inChunk = 0;
                    setState(UploadState.MEDIA_IN_PROGRESS);
                }
            }
        }
        setState(UploadState.MEDIA_COMPLETE);
    }

    private void setState(UploadState s) throws IOException {
        state = s;
        if (listener != null) listener.progressChanged(this);
    }
}
