// Stand-in for the Facebook SDK's SuggestedEventsManager.
package com.facebook.appevents.suggestedevents;

public final class SuggestedEventsManager {
    /** Starts suggested events; nothing to start without models. */
    public static void a() {
    }
}
