// Stand-in for ExoPlayer's Util.
package com.google.android.exoplayer2.util;

public final class Util {
    /** The value kept within min and max. */
    public static long l(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
