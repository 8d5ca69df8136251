// Stand-in for Crashlytics' CrashlyticsReportPersistence.
package com.google.firebase.crashlytics.internal.persistence;

public final class CrashlyticsReportPersistence {
    /** Length of the sortable prefix of report file names. */
    public static final int f = 10;
}
