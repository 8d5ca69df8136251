// Stand-in for the Facebook SDK's FeatureManager.
package com.facebook.internal;

/** Feature switches; without gatekeepers from a service every feature is off. */
public final class FeatureManager {
    public static final FeatureManager a = new FeatureManager();

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public static boolean b(Feature feature) {
        return isEnabled(feature);
    }

    public enum Feature {
        CrashReport, ErrorReport, AnrReport, CrashShield, ThreadCheck, ModelRequest
    }

    /** Receives whether a feature is enabled. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
