// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a() {}

    public static void a(InMobiUserDataModel model) {}

    public static void b(InMobiUnifiedIdInterface callback) {}
}
