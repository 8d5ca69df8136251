// Stand-in for the Vungle SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;

public class AnalyticsClient {
    public static void a(Sdk.SDKError.Reason reason, String message, String placementId, String creativeId, String eventId) {}

    public static void d() {}
}
