// Stand-in for the Chartboost SDK (not served): internal callback of SDK start-up.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
    void onStartCompleted(Object error);
}
