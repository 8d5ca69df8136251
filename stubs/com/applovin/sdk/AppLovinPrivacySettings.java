// Stand-in for the AppLovin MAX SDK (not rebuilt): privacy flags; nothing reads them here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean consent, Context context) {}

    public static void setDoNotSell(boolean value, Context context) {}
}
