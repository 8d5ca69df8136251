// Stand-in for Crashlytics' Logger.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Writes to the log under the tag FirebaseCrashlytics. */
public final class Logger {
    public static final Logger b = new Logger();

    /** Debug message. */
    public void b(String text, Throwable t) {
        Log.d("FirebaseCrashlytics", text, t);
    }
}
