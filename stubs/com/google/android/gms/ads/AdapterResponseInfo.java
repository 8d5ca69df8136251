// Stand-in for the AdMob SDK (not served): the ad source that filled a response.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceName() {
        return "";
    }
}
