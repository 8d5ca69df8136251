// Stand-in for the Chartboost SDK (not served): internal start-up class whose static member the app's merged lambdas call.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

public class u2 {
    /** SDK start-up: reports success (no error) to the callback. */
    public static void a(u2 target, String context, String appId, StartCallback callback) {
        if (callback != null) {
            callback.onStartCompleted(null);
        }
    }
}
