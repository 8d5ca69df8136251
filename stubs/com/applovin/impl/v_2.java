// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl;

public class v_2 {
    public static void a(v_2 target, b id, String listener, String extra) {}

    public static class b {}
}
