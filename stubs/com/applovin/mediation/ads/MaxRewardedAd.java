// Stand-in for the AppLovin MAX SDK (not rebuilt): MaxRewardedAd; loads end in no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
