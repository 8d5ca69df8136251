package com.sv.base;

/**
 * What every ad adapter offers the managers, whatever its format.
 */
public interface BaseAd {
    /** Name of the network that filled the ad, or null before a fill. */
    String getAdSource();

    /** True when the loaded ad is older than Config.getExpireTime(). */
    boolean isExpired();

    /** Revenue recorded for the current ad. */
    double getRevenue();

    boolean isReady();

    /** The ad unit (placement id) this ad is shown for. */
    void setAuid(String auid);
}
