// Stand-in for the AppLovin MAX SDK (not rebuilt): an ad.
package com.applovin.sdk;

public interface AppLovinAd {}
