// Stand-in for the Facebook SDK's AppEventsLoggerImpl.
package com.facebook.appevents;

public final class AppEventsLoggerImpl {

    public static final class Companion {
        /** The flush behaviour: flushing happens only when asked. */
        public static AppEventsLogger.FlushBehavior b() {
            return AppEventsLogger.FlushBehavior.EXPLICIT_ONLY;
        }
    }
}
