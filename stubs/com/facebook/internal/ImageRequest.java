// Stand-in for the Facebook SDK's ImageRequest.
package com.facebook.internal;

public class ImageRequest {
    /** Receives the downloaded image. */
    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
