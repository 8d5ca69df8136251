// Stand-in for the Facebook SDK's AccessTokenAppIdPair.
package com.facebook.appevents;

/** An access token with its application id. */
public class AccessTokenAppIdPair {
    public final String b;

    public AccessTokenAppIdPair(String applicationId) {
        this.b = applicationId;
    }
}
