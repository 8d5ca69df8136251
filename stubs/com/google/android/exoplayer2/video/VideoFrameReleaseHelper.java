// Stand-in for ExoPlayer's VideoFrameReleaseHelper.
package com.google.android.exoplayer2.video;

import android.view.Display;

/** The display's vsync period (k) and the offset before it (l), in nanoseconds. */
public final class VideoFrameReleaseHelper {
    public long k;
    public long l;

    public static final class DisplayHelper {
        public interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
