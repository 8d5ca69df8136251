// Stand-in for the Facebook SDK's SharePhoto.
package com.facebook.share.model;

/** A photo to share: whether the user made it. */
public final class SharePhoto {
    public final boolean f;

    public SharePhoto(boolean userGenerated) {
        this.f = userGenerated;
    }
}
