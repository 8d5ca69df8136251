// Stand-in for the Facebook SDK's CrashHandler.
package com.facebook.internal.instrument.crashreport;

/** Passes uncaught exceptions on to the previous handler. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** Lock of the install. */
    public static final Object b = new Object();
    /** The installed handler. */
    public static CrashHandler c;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (previous != null) previous.uncaughtException(t, e);
    }

    public static final class Companion {
        /** Sends stored crash reports; with no network none are sent. */
        public static void a() {
        }
    }
}
