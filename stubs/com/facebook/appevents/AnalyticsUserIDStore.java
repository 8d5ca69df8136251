// Stand-in for the Facebook SDK's AnalyticsUserIDStore.
package com.facebook.appevents;

public final class AnalyticsUserIDStore {
    /** Loads the stored user id; there is none. */
    public static void a() {
    }
}
