// Stand-in for the AppLovin SDK (not rebuilt): internal type whose nested callback the app implements.
package com.applovin.impl;

public class ub {
    public interface b {
        void a(Object value);
    }
}
