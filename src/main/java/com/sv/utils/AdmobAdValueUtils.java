package com.sv.utils;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.sv.entity.AdValue;

/**
 * Value of a loaded AdMob ad before its paid event. The AdMob API exposes no such value, so each
 * lookup gives null and the adapters count 0 until the paid event arrives.
 */
public class AdmobAdValueUtils {
    public static AdValue getAdValue(NativeAd ad) {
        return null;
    }

    public static AdValue getAdValue(AppOpenAd ad) {
        return null;
    }

    public static AdValue getRewardedAdValue(RewardedAd ad) {
        return null;
    }

    public static AdValue getRewardedInterstitialAdValue(RewardedInterstitialAd ad) {
        return null;
    }
}
