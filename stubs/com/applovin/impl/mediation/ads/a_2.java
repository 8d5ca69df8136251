// Stand-in for the AppLovin SDK (not rebuilt): internal type the app's merged lambdas name.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public interface a_3 {}
}
