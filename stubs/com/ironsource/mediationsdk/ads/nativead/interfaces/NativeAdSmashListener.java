// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal type the app's merged lambdas name.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {}
