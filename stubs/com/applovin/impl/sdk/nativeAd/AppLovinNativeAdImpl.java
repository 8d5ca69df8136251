// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static converter the app's merged lambdas call; it converts nothing here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    public static Object x(tl response) {
        return null;
    }
}
