// Stand-in for the Vungle SDK (not served): internal protocol types the app's merged lambdas name.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
