// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.exoplayer2.ui;

public class b {
    public static void b(b view) {}
}
