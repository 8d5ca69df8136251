package com.sv.utils;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.sv.entity.AdValue;

/**
 * Value of a loaded AdMob mediation ad, by ad unit, before its paid event. The AdMob API exposes
 * no such value, so each lookup gives null and the adapters count 0 until the paid event arrives.
 */
public class AdmobAdValueMediationUtils {
    public static AdValue getAdValue(NativeAd ad, String adUnitId) {
        return null;
    }

    public static AdValue getAdValue(AppOpenAd ad, String adUnitId) {
        return null;
    }

    public static AdValue getRewardedAdValue(RewardedAd ad, String adUnitId) {
        return null;
    }

    public static AdValue getRewardedInterstitialAdValue(RewardedInterstitialAd ad, String adUnitId) {
        return null;
    }
}
