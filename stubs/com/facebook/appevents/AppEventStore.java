// Stand-in for the Facebook SDK's AppEventStore.
package com.facebook.appevents;

public final class AppEventStore {
    /** Persists the collection; nothing is kept on disk here. */
    public static void b(AppEventCollection collection) {
    }
}
