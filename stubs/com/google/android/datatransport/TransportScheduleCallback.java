// Stand-in for datatransport's TransportScheduleCallback.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    /** Called once scheduling ended; the error is null on success. */
    void c(Exception error);
}
