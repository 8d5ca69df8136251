package com.sv.mediation.adapters.admob;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import com.sv.base.BaseSdkInit;
import com.sv.utils.UmpUtils;

/**
 * Starts the Google Mobile Ads SDK once consent is done. Adapters wait on initialized.
 */
public class Init implements BaseSdkInit {
    public static final MutableLiveData<Boolean> initialized = new MutableLiveData<>(false);

    @Override
    public void init(Context context, SdkInitListener listener) {
        if (Boolean.TRUE.equals(UmpUtils.consentDone.getValue())) {
            initSdk(context, listener);
        } else {
            UmpUtils.consentDone.observeForever(new SdkInitObserver(this, context, listener));
        }
    }

    /**
     * Initialises the SDK; when it reports completion, initialized turns true and the listener
     * hears success.
     */
    public static void initSdk(Context context, SdkInitListener listener) {
        MobileAds.initialize(context, status -> {
            initialized.postValue(true);
            if (listener != null) {
                listener.onSdkInitResult(true);
            }
        });
    }
}
