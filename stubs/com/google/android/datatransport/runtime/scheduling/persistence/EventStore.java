// Stand-in for datatransport's EventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    void persist(TransportContext context, EventInternal event);

    int cleanUp();

    /** Marks the events sent. */
    void e(Iterable<?> events);

    /** The contexts that have pending events. */
    Iterable<TransportContext> I();
}
