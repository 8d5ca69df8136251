// Stand-in for the Chartboost SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

public class c {
    public static void a(Ad ad, c location, String adItem, String event) {}
}
