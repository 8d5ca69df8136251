// Stand-in for the AppLovin SDK (not rebuilt): internal type the app's merged lambdas name.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
