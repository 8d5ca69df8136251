// Stand-in for datatransport's ClientHealthMetricsStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    /** Resets the metrics. */
    void a();

    /** Loads the metrics. */
    Object d();

    /** Counts dropped events of a log source. */
    void f(long count, LogEventDropped.Reason reason, String logSource);
}
