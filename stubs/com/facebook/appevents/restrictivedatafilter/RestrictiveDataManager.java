// Stand-in for the Facebook SDK's RestrictiveDataManager.
package com.facebook.appevents.restrictivedatafilter;

public final class RestrictiveDataManager {
    public static final RestrictiveDataManager a = new RestrictiveDataManager();
    public static volatile boolean b;

    /** Loads the restrictive-data rules; there are none. */
    public void b() {
    }
}
