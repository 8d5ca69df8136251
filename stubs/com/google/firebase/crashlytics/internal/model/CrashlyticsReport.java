// Stand-in for Crashlytics' CrashlyticsReport.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    /** A custom key and value. */
    public abstract static class CustomAttribute {
        /** The key. */
        public abstract String b();
    }
}
