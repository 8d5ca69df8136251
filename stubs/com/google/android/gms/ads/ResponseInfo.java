// Stand-in for the AdMob SDK (not served): the response of a loaded ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }

    public String getResponseId() {
        return null;
    }
}
