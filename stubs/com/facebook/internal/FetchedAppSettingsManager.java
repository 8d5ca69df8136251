// Stand-in for the Facebook SDK's FetchedAppSettingsManager (no service here).
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class FetchedAppSettingsManager {
    /** Callbacks waiting for the settings. */
    public static final ConcurrentLinkedQueue<FetchedAppSettingsCallback> e = new ConcurrentLinkedQueue<>();

    /** Loads the settings: none can be fetched, so the waiting callbacks are dropped. */
    public static void c() {
        e.clear();
    }

    /** The settings of an app; none are known. */
    public static FetchedAppSettings f(String applicationId, boolean forceRequery) {
        return null;
    }

    public interface FetchedAppSettingsCallback {
    }
}
