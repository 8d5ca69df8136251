// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio target) {}
}
