// Stand-in for the AppLovin MAX SDK (not rebuilt): MaxInterstitialAd; loads end in no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void setExtraParameter(String key, String value) {}

    /** Reports no fill to the listener on the main looper. */
    public void loadAd() {
        MaxError.postNoFill(adUnitId, listener);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {}

    public void showAd(String placement, Activity activity) {}

    public void destroy() {}
}
