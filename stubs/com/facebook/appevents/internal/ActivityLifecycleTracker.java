// Stand-in for the Facebook SDK's ActivityLifecycleTracker.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    public static final String a = "com.facebook.appevents.internal.ActivityLifecycleTracker";
    /** The current session. */
    public static volatile SessionInfo f;
}
