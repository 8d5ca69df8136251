// Stand-in for the Vungle SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
    public static void b() {}

    public static void d() {}
}
