// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl.sdk;

public class d {
    public static void d(d target, c.a_2 event) {}
}
