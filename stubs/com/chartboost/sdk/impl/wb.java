// Stand-in for the Chartboost SDK (not served): internal type whose nested callback the app implements.
package com.chartboost.sdk.impl;

public class wb {
    public interface b {
        void a();
    }
}
