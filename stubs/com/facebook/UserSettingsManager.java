// Stand-in for the Facebook SDK's UserSettingsManager.
package com.facebook;

/** User settings of the SDK. */
public final class UserSettingsManager {
    /** Whether automatic logging is enabled; no Facebook service is set up, so it is off. */
    public static boolean b() {
        return false;
    }
}
