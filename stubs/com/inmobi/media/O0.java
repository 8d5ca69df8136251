// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

public class O0 {
    public static void a(O0 target) {}
}
