// Stand-in for datatransport's DefaultScheduler.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.logging.Logger;

/** Schedules events: the backends, the guard, the store and the work scheduler. */
public class DefaultScheduler {
    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public final BackendRegistry c;
    public final SynchronizationGuard e;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    /**
     * Unlike the library's scheduler, it takes no executor and has no schedule method, so nothing
     * is scheduled.
     */
    public DefaultScheduler(BackendRegistry backends, SynchronizationGuard guard, EventStore store, WorkScheduler scheduler) {
        c = backends;
        e = guard;
        eventStore = store;
        workScheduler = scheduler;
    }
}
