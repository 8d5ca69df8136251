// Stand-in for the AppLovin MAX SDK (not rebuilt): paid events.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
