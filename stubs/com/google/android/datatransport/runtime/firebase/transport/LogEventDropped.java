// Stand-in for datatransport's LogEventDropped.
package com.google.android.datatransport.runtime.firebase.transport;

/**
 * Unlike the library's class, this one holds no dropped count or reason.
 */
public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
