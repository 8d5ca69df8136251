// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl;

import android.app.Activity;

public class c5 {
    public static void b(c5 target, com.applovin.impl.adview.a_2 ad, Activity activity, String tag) {}
}
