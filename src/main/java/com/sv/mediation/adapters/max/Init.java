/*
 * Starts the AppLovin SDK with the key from the max_key unit config and publishes readiness
 * through initDone, which Banner and Interstitial loads wait on. init skips the work when the SDK
 * is already up with the same key; otherwise it defers initSdk until UmpUtils.consentDone is true.
 * initSdk sets privacy flags from the consent result, creates the shared appLovinSdk, then posts
 * initDone and reports success to the listener.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.sv.base.BaseSdkInit;
import com.sv.core.AdConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.PackageUtils;
import com.sv.utils.UmpUtils;

public class Init implements BaseSdkInit {
    public static AppLovinSdk appLovinSdk;
    /**
     * Starts false and is set to true only in initSdk. postValue delivers the value on the main
     * thread later, so observers can run after the init listener has already been called.
     */
    public final static MutableLiveData<Boolean> initDone = new MutableLiveData<>(false);
    /**
     * Key of the last initSdk call, which init compares against to skip initialising twice with
     * the same key.
     */
    public static String sdkKey = "";

    @Override
    public void init(Context activity, SdkInitListener initListener) {

        AdConfigResponse.UnitsDTO unitByKey = AdConfig.getUnitConfig("max_key");

        // Only the first param's adid is used as the key; a missing unit or empty params reports
        // false to the listener.
        if (unitByKey != null && unitByKey.getParams() != null && unitByKey.getParams().size() > 0) {
            String key = unitByKey.getParams().get(0).getAdid();
            // A different key, even when already initialised, falls through and initialises again,
            // replacing appLovinSdk.
            if (Boolean.TRUE.equals(initDone.getValue()) && key.equals(sdkKey)) {
                String msg = "max key same " + key;
                if (PackageUtils.isDebuggable(SdkHelper.appContext))
                    Log.d("sv-adsdk-adapter", msg);
                return;
            }

            if (Boolean.TRUE.equals(UmpUtils.consentDone.getValue())) {
                initSdk(activity, key, initListener);
            } else {
                // Until consent is done, the listener is not called; this permanent observer
                // removes itself on the first true value.
                UmpUtils.consentDone.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean consent) {
                        if (Boolean.TRUE.equals(consent)) {
                            UmpUtils.consentDone.removeObserver(this);
                            initSdk(activity, key, initListener);
                        }
                    }
                });
            }
        } else {
            String msg = "MAX SDK init failed msg:empty max key";
            if (PackageUtils.isDebuggable(SdkHelper.appContext))
                Log.e("sv-adsdk-adapter", msg);
            if (initListener != null) {
                initListener.onSdkInitResult(false);
            }
        }
    }


    public static void initSdk(Context activity, String sdkKey, SdkInitListener initListener) {
        // Privacy flags are set before the SDK instance is created and initialized, from the
        // consent flow's answer.
        boolean consent = UmpUtils.consentInformation != null && UmpUtils.consentInformation.canRequestAds();
        AppLovinPrivacySettings.setHasUserConsent(consent, activity);
        AppLovinPrivacySettings.setDoNotSell(!consent, activity);
        appLovinSdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(activity), activity);
        appLovinSdk.setMediationProvider("max");
        // initDone is posted right after initializeSdk is called, without waiting for a completion
        // callback.
        AppLovinSdk.initializeSdk(activity);
        String msg = "MAX SDK init Finish";
        if (PackageUtils.isDebuggable(SdkHelper.appContext))
            Log.d("sv-adsdk-adapter", msg);
        initDone.postValue(true);
        if (initListener != null) {
            initListener.onSdkInitResult(true);
        }
        Init.sdkKey = sdkKey;
    }
}
