// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import android.net.Network;

public class S2 {
    public static void b(Network network) {}
}
