// Stand-in for the Facebook SDK's ShareInternalUtility.
package com.facebook.share.internal;

import com.facebook.internal.NativeAppCallAttachmentStore;
import com.facebook.share.model.SharePhoto;
import java.util.UUID;

public final class ShareInternalUtility {
    /** The attachment for a photo; none can be made without a Facebook app. */
    public static NativeAppCallAttachmentStore.Attachment a(UUID callId, SharePhoto photo) {
        return null;
    }
}
