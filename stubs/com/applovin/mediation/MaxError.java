// Stand-in for the AppLovin MAX SDK (not rebuilt): a load or display error.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public interface MaxError {
    int getCode();

    String getMessage();

    /** Reports "no fill" (code 204) for adUnitId to listener on the main looper, as every load does here. */
    static void postNoFill(String adUnitId, MaxAdListener listener) {
        if (listener == null) {
            return;
        }
        MaxError error = new MaxError() {
            @Override
            public int getCode() {
                return 204;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, error));
    }
}
