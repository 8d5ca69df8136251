/*
 * Contract for a full-screen ad: load reports through FullScreenLoadCallBack, then show on an
 * Activity with a placement and an interstitial flag.
 */
package com.sv.base;

import android.app.Activity;

public interface BaseFullScreen extends BaseAd {

    void load(FullScreenLoadCallBack callBack);

    void show(Activity activity, String placement, Boolean isInterstitial, FullScreenShowCallBack showCallBack);


    interface OnShowDialogCallBack {
        void onShowDialog();
    }

    interface FullScreenLoadCallBack {

        /**
         * Failure details: the ad format, the mediation and network names, and an ad unit id typed
         * as Object.
         */
        void onLoadFailed( String adFormat,String mediationName,
                           String networkName,
                           Object adUnitId);

        void onLoadFinished(boolean isSuccess);
    }

    interface FullScreenShowCallBack {
        void onShowResult(boolean isSuccess);
    }

}
