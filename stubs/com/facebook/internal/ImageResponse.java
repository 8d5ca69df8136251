// Stand-in for the Facebook SDK's ImageResponse.
package com.facebook.internal;

import android.graphics.Bitmap;

/** A finished image request: its bitmap or error. */
public class ImageResponse {
    public final ImageRequest a;
    public final Exception b;
    public final boolean c;
    public final Bitmap d;

    public ImageResponse(ImageRequest request, Exception error, boolean isCachedRedirect, Bitmap bitmap) {
        a = request;
        b = error;
        c = isCachedRedirect;
        d = bitmap;
    }
}
