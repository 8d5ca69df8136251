package com.sv.utils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.pelvivik.readpdf.view.main.MainEventListener;
import com.sv.base_params.utils.ExecutorUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import app.deferred.CallbackAdapter;

/**
 * Consent through Google's UMP: asks for the consent state (and the form where required), then
 * tells the SDK inits (consentDone) and the splash (isCanShowAd).
 */
public class UmpUtils {
    public static ConsentInformation consentInformation;
    /** True from the consent request until its form flow has ended. */
    public static final AtomicBoolean isRequesting = new AtomicBoolean(false);
    /** True once the consent flow has ended, successfully or not; third-party inits wait for it. */
    public static final MutableLiveData<Boolean> consentDone = new MutableLiveData<>(false);
    /** Whether ads may be requested, known once the consent flow has ended. */
    public static final MutableLiveData<Boolean> isCanShowAd = new MutableLiveData<>();

    /**
     * Asks for the consent state. The request needs an activity: the given context when it is
     * one, else the current activity; without one nothing is asked.
     */
    public static void requestConsentInfo(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : InBackMoitor.getCurrentActivity();
        if (consentInformation == null || activity == null || isRequesting.getAndSet(true)) {
            return;
        }
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params, new CallbackAdapter(activity, 24), new MainEventListener(16));
    }

    /**
     * Waits (on the worker pool) until no consent request is running or the flow has ended, then
     * publishes consentDone and isCanShowAd.
     */
    public static void updateConsentState() {
        ExecutorUtils.workPool.execute(() -> {
            while (isRequesting.get() && !Boolean.TRUE.equals(consentDone.getValue())) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
            consentDone.postValue(true);
            isCanShowAd.postValue(consentInformation != null && consentInformation.canRequestAds());
        });
    }
}
