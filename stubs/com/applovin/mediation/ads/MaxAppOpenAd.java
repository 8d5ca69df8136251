// Stand-in for the AppLovin MAX SDK (not rebuilt): MaxAppOpenAd; loads end in no fill.
package com.applovin.mediation.ads;


import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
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

    public void showAd() {}

    public void showAd(String placement) {}

    public void destroy() {}
}
