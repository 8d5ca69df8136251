// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal class whose static members the app's merged lambdas call; it does nothing here.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {}

    public static void c(LevelPlayNativeAd ad) {}

    public static void d(LevelPlayNativeAd ad, AdInfo info) {}

    public static void f(LevelPlayNativeAd ad, AdInfo info) {}
}
