/*
 * Contract for a native ad: load first, then show with the ad unit id, test flag, extra integer
 * parameters and target container.
 */
package com.sv.base;

import android.widget.FrameLayout;

import java.util.Map;

public interface BaseNative extends BaseAd {

    void load(NativeLoadListener loadListener);

    void show(Map<Integer, Integer> extraParams, String adUnitId, Boolean isTestAd, FrameLayout nativeContainerLayout, NativeListener showListener);

    interface NativeLoadListener {
        void onLoadFinished(boolean isSuccess);
    }


    interface NativeListener {
        void onShowResult(boolean isSuccess);
    }
}
