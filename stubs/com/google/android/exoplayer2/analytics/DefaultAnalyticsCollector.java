// Stand-in for ExoPlayer's DefaultAnalyticsCollector.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

/** The event times by event flag. */
public class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> g = new SparseArray<>();
}
