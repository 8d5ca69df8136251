// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import java.util.Map;

public class h2 {
    public static void a() {}

    public static void a(String url, Map<?, ?> headers, boolean flag, N4 listener, L1 l1) {}
}
