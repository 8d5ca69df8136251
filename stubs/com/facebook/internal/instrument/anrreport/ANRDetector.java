// Stand-in for the Facebook SDK's ANRDetector.
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ANRDetector {
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    /** The periodic check; nothing is checked here. */
    public static final Runnable d = () -> { };
}
