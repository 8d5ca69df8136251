package com.sv.utils;

import android.os.Bundle;

import com.sv.core.SdkHelper;

/**
 * Hands SDK events to the application's SdkCallBack.
 */
public class AdSdkEventUtils {
    /** Dropped while no callback is set. */
    public static void logEvent(Bundle params, String eventName) {
        SdkHelper.SdkCallBack callBack = SdkHelper.sdkCallBack;
        if (callBack != null) {
            callBack.onEvent(params, eventName);
        }
    }
}
