// Stand-in for the Facebook SDK's AppEventQueue.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

/** The pending events and the flush timer. */
public final class AppEventQueue {
    public static volatile AppEventCollection a = new AppEventCollection();
    public static ScheduledFuture<?> c;

    /** Flushes the pending events; with no network they are dropped. */
    public static void d(FlushReason reason) {
        a = new AppEventCollection();
    }
}
