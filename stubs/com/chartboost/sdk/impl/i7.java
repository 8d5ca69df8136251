// Stand-in for the Chartboost SDK (not served): internal class whose member the app's merged lambdas call; it holds nothing here.
package com.chartboost.sdk.impl;

public class i7 {
    public Object b() {
        return null;
    }
}
