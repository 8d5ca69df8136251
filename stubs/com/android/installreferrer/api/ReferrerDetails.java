// Stand-in for the Play install referrer's details.
package com.android.installreferrer.api;

/** The referrer string of an install. */
public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
