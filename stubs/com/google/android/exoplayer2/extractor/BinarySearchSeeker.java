// Stand-in for ExoPlayer's BinarySearchSeeker.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    /** Turns a time into the seek target. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
