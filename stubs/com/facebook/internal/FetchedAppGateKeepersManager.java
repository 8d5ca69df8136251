// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (no service here).
package com.facebook.internal;

public final class FetchedAppGateKeepersManager {
    /** Loads gatekeepers: there are none to fetch, so the callback runs at once. */
    public static void c(Callback callback) {
        callback.a();
    }

    /** A gatekeeper's value; the default, as none are fetched. */
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }

    /** Runs once gatekeepers are loaded. */
    public interface Callback {
        void a();
    }
}
