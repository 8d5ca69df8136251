// Stand-in for the AppLovin MAX SDK (not rebuilt): SDK settings.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
}
