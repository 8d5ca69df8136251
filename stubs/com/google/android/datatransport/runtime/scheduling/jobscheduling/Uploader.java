// Stand-in for datatransport's Uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Uploads stored events: the store and the health metrics it updates. */
public class Uploader {
    public final EventStore c;
    public final ClientHealthMetricsStore i;

    public Uploader(EventStore store, ClientHealthMetricsStore metrics) {
        c = store;
        i = metrics;
    }
}
