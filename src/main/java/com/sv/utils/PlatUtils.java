package com.sv.utils;

/**
 * Ad network ("plat") numbers of the ad config: 1 AdMob, 2 AppLovin MAX. The app carries adapters
 * for these two only; other numbers name packages that are not present.
 */
public class PlatUtils {
    /** Package of the plat's adapter classes (Init, Interstitial, Native, ...). */
    public static String getPlatClassPrefix(Integer plat) {
        if (plat != null && plat == 1) {
            return "com.sv.mediation.adapters.admob";
        }
        if (plat != null && plat == 2) {
            return "com.sv.mediation.adapters.max";
        }
        return "com.sv.mediation.adapters.plat" + plat;
    }

    /** Display name of the plat for events. */
    public static String getPlatformName(Integer plat) {
        if (plat != null && plat == 1) {
            return "AdMob";
        }
        if (plat != null && plat == 2) {
            return "Max";
        }
        return "plat" + plat;
    }
}
