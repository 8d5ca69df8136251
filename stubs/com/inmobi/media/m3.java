// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

public class m3 {
    public static void I() {}

    public static void K() {}

    public static void M() {}

    public static void O() {}
}
