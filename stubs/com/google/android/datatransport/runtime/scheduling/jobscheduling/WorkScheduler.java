// Stand-in for datatransport's WorkScheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    /**
     * The library also has an overload that takes a force flag.
     */
    void schedule(TransportContext context, int attempt);
}
