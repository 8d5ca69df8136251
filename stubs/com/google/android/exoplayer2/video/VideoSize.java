// Stand-in for ExoPlayer's VideoSize.
package com.google.android.exoplayer2.video;

/** Width and height of a video. */
public final class VideoSize {
    public final int a;
    public final int b;

    public VideoSize(int width, int height) {
        a = width;
        b = height;
    }
}
