// Stand-in for the Facebook SDK's AppEventsLogger (events stay local).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.math.BigDecimal;
import java.util.Currency;

/** Logs app events to the log only. */
public class AppEventsLogger {

    public AppEventsLogger(Context context) {
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d("AppEventsLogger", eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Log.d("AppEventsLogger", "purchase " + amount + " " + currency + " " + parameters);
    }

    public static final class Companion {
        /** Starts the logger; there is nothing to start here. */
        public static void b() {
        }
    }

    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }
}
