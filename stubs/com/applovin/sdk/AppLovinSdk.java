// Stand-in for the AppLovin MAX SDK (not rebuilt): the SDK instance; start-up completes at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public static void initializeSdk(Context context) {}

    public void setMediationProvider(String provider) {}
}
