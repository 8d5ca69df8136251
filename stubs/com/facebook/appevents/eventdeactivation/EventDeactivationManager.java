// Stand-in for the Facebook SDK's EventDeactivationManager.
package com.facebook.appevents.eventdeactivation;

public final class EventDeactivationManager {
    public static final EventDeactivationManager a = new EventDeactivationManager();
    public static volatile boolean b;

    /** Loads the deactivated events; there are none. */
    public void a() {
    }
}
