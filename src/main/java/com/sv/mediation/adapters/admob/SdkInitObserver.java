/*
 * Turns a Boolean LiveData change into an SDK start: kind 0 waits for consent and then starts the
 * AdMob Init, and kind 1 starts the max Init with a stored String. Both branches act only on true
 * and unbox the value, so a null value throws.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinSdk;
import com.sv.base.BaseSdkInit;
import com.sv.utils.UmpUtils;

public final class SdkInitObserver implements Observer {
    public final int kind;
    public final Context context;
    public final Object target;
    public final BaseSdkInit.SdkInitListener listener;

    /**
     * Kind 0; the Init argument is only kept in target and is not read by onChanged.
     */
    public SdkInitObserver(Init init, Context context, BaseSdkInit.SdkInitListener listener) {
        this.kind = 0;
        this.target = init;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Kind 1; index is kept in target and cast back to String for the max initSdk call.
     */
    public SdkInitObserver(Context context, String index, BaseSdkInit.SdkInitListener listener) {
        this.kind = 1;
        this.context = context;
        this.target = index;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context = this.context;
        BaseSdkInit.SdkInitListener listener = this.listener;
        Object obj2 = this.target;
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                MutableLiveData mutableLiveData = Init.initialized;
                if (bool.booleanValue()) {
                    // Observed forever: the first consent starts the SDK once and ends the wait.
                    UmpUtils.consentDone.removeObserver(this);
                    Init.initSdk(context, listener);
                    return;
                }
                return;
            default:
                AppLovinSdk appLovinSdk = com.sv.mediation.adapters.max.Init.appLovinSdk;
                // Unlike kind 0, this branch does not unregister itself, so every true delivered
                // while it is registered calls the max initSdk again.
                if (bool.booleanValue()) {
                    com.sv.mediation.adapters.max.Init.initSdk(context, (String) obj2, listener);
                    return;
                }
                return;
        }
    }
}
