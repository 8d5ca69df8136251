// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl;

import com.applovin.impl.adview.b;

public class tr {
    public static void d(b view) {}
}
