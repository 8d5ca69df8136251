// Stand-in for the Facebook SDK's ANRHandler.
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ANRHandler {
    /** Whether ANR detection started. */
    public static final AtomicBoolean a = new AtomicBoolean();

    /** Sends stored ANR reports; with no network none are sent. */
    public static void a() {
    }
}
