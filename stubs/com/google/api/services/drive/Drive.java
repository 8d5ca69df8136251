// Stands in for google-api-services-drive's Drive: each account's files live in a folder on this machine.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.FileList;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Drive over a local folder: the folder named by the system property "drive.root" (or
 * files/drive of the app), then one folder per account name. A file with id X is the single
 * file in folder X, and its MIME type is kept in X.mime beside it.
 */
public class Drive {
    private final HttpRequestFactory requestFactory;
    private final GoogleAccountCredential credential;

    Drive(HttpTransport transport, GoogleAccountCredential credential) {
        this.requestFactory = new HttpRequestFactory(transport, credential);
        this.credential = credential;
    }

    public HttpRequestFactory getRequestFactory() {
        return requestFactory;
    }

    public Files files() {
        return new Files();
    }

    /** The folder of the selected account; without an account the user has to pick one first. */
    File accountDir() throws IOException {
        if (credential.getSelectedAccount() == null) throw new UserRecoverableAuthIOException("no account selected");
        String root = System.getProperty("drive.root");
        File base = root != null ? new File(root) : new File(credential.getContext().getFilesDir(), "drive");
        File dir = new File(base, credential.getSelectedAccount().name);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        return dir;
    }

    /** The content file of id, or FileNotFoundException. */
    File content(String id) throws IOException {
        File[] in = id == null || id.contains("/") ? null : new File(accountDir(), id).listFiles();
        // A missing id gives FileNotFoundException here, whereas Drive answers with a 404 error
        // response.
        if (in == null || in.length != 1) throw new FileNotFoundException("File not found: " + id);
        return in[0];
    }

    com.google.api.services.drive.model.File metadata(String id) throws IOException {
        File f = content(id);
        File mime = new File(accountDir(), id + ".mime");
        return new com.google.api.services.drive.model.File().setId(id).setName(f.getName())
                .setMimeType(mime.exists() ? new String(java.nio.file.Files.readAllBytes(mime.toPath()), StandardCharsets.UTF_8) : "application/octet-stream")
                .setSize(f.length()).setModifiedTime(new DateTime(f.lastModified()));
    }

    /** Builds a [Drive]. */
    public static class Builder {
        private final HttpTransport transport;
        private final GoogleAccountCredential credential;

        /**
         * The JSON factory is ignored in this stub, since nothing is parsed.
         */
        public Builder(HttpTransport transport, JacksonFactory jsonFactory, GoogleAccountCredential credential) {
            this.transport = transport;
            this.credential = credential;
        }

        public Drive build() {
            return new Drive(transport, credential);
        }
    }

    /** The files collection. */
    public class Files {
        public List list() {
            return new List();
        }

        public Create create(com.google.api.services.drive.model.File metadata, FileContent content) {
            return new Create(metadata, content);
        }

        public Update update(String id, com.google.api.services.drive.model.File metadata) {
            return new Update(id, metadata);
        }

        public Delete delete(String id) {
            return new Delete(id);
        }

        public Get get(String id) {
            return new Get(id);
        }

        /** Lists every file of the account, on one page. */
        public class List {
            private String pageToken;

            /**
             * Ignored here: every file comes back with full metadata, unlike Drive, which returns
             * only the fields asked for.
             */
            public List setFields(String fields) {
                return this;
            }

            public List setPageToken(String pageToken) {
                this.pageToken = pageToken;
                return this;
            }

            public String getPageToken() {
                return pageToken;
            }

            /**
             * The page token is never read: all files come back in one list with no next page,
             * unlike Drive's paged listing.
             */
            public FileList execute() throws IOException {
                ArrayList<com.google.api.services.drive.model.File> out = new ArrayList<>();
                File[] dirs = accountDir().listFiles(File::isDirectory);
                if (dirs != null) for (File d : dirs) out.add(metadata(d.getName()));
                return new FileList(out);
            }
        }

        /** Uploads a new file. */
        public class Create {
            private final com.google.api.services.drive.model.File metadata;
            private final MediaHttpUploader uploader;
            private final FileContent content;

            Create(com.google.api.services.drive.model.File metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
                this.uploader = new MediaHttpUploader(content);
            }

            public MediaHttpUploader getMediaHttpUploader() {
                return uploader;
            }

            public com.google.api.services.drive.model.File execute() throws IOException {
                // The id is a random UUID made here, whereas Drive assigns file ids itself.
                String id = UUID.randomUUID().toString();
                File dir = new File(accountDir(), id);
                if (!dir.mkdirs()) throw new IOException("cannot create " + dir);
                String name = metadata.getName() != null ? metadata.getName() : content.getFile().getName();
                java.nio.file.Files.write(new File(accountDir(), id + ".mime").toPath(), content.getType().getBytes(StandardCharsets.UTF_8));
                uploader.upload(new File(dir, new File(name).getName()));
                return metadata(id);
            }
        }

        /** Renames a file. */
        public class Update {
            private final String id;
            private final com.google.api.services.drive.model.File metadata;

            Update(String id, com.google.api.services.drive.model.File metadata) {
                this.id = id;
                this.metadata = metadata;
            }

            public com.google.api.services.drive.model.File execute() throws IOException {
                File f = content(id);
                // Only the name is applied, by renaming the content file; Drive's update would
                // also apply other metadata fields.
                if (metadata.getName() != null) {
                    java.nio.file.Files.move(f.toPath(), new File(f.getParentFile(), new File(metadata.getName()).getName()).toPath());
                }
                return metadata(id);
            }
        }

        /** Deletes a file. */
        public class Delete {
            private final String id;

            Delete(String id) {
                this.id = id;
            }

            public Void execute() throws IOException {
                File f = content(id);
                java.nio.file.Files.delete(f.toPath());
                java.nio.file.Files.delete(f.getParentFile().toPath());
                java.nio.file.Files.deleteIfExists(new File(accountDir(), id + ".mime").toPath());
                return null;
            }
        }

        /** Reads one file. */
        public class Get {
            private final String id;

            Get(String id) {
                this.id = id;
            }

            /** The file: URL of the content, for MediaHttpDownloader. */
            public GenericUrl buildHttpRequestUrl() throws IOException {
                // Gives a file: URL of the local content, instead of Drive's HTTPS address for the
                // file.
                return new GenericUrl(content(id).toURI().toString());
            }
        }
    }
}
