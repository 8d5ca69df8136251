// Stand-in for datatransport's SynchronizationGuard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Runs the section under the guard. */
    <T> T c(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
