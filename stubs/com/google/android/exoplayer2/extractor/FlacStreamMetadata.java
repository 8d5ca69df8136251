// Stand-in for ExoPlayer's FlacStreamMetadata.
package com.google.android.exoplayer2.extractor;

/** Sample rate and total sample count of a FLAC stream. */
public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
