// Stand-in for the Chartboost SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

public class u2 {
    public static void a(u2 target, String context, String appId, StartCallback callback) {}
}
