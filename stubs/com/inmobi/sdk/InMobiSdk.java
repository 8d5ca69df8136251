// Stand-in for the InMobi SDK (not served): SDK entry whose static members the app's merged lambdas call.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    /** SDK start-up: reports success (no error) to the listener. */
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        if (listener != null) {
            listener.onInitializationComplete(null);
        }
    }

    public static void b() {}
}
