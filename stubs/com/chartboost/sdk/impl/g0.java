// Stand-in for the Chartboost SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.chartboost.sdk.impl;

public class g0 {
    public static void a(g0 target, y1 info) {}
}
