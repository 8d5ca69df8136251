// Stand-in for the Facebook SDK's NativeAppCallAttachmentStore.
package com.facebook.internal;

public final class NativeAppCallAttachmentStore {
    /** A shared attachment and its url. */
    public static final class Attachment {
        public final String d;

        public Attachment(String attachmentUrl) {
            this.d = attachmentUrl;
        }
    }
}
