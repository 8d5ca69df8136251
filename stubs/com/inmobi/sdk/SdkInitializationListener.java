// Stand-in for the InMobi SDK (not served): internal listener of SDK start-up.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
