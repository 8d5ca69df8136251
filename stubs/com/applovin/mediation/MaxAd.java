// Stand-in for the AppLovin MAX SDK (not rebuilt): a loaded ad (none loads here).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();
}
