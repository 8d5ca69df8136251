package com.sv.base.plat;

/**
 * Revenue and limit hooks of the AdMob adapters.
 */
public interface BaseAdmobAd {
    /** Value of the loaded ad read from the ad object: 1 direct AdMob, 5 AdMob mediation. */
    double getCrackRevenue(int supplierType);

    /** Revenue of the last paid event stored for this ad unit. */
    double getLastRevenue();

    /** True while the click or show cap holds this ad back. */
    boolean isLimit();

    void setRevenue(double revenue);
}
