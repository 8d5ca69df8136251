package com.sv.core;

/**
 * Runtime switches of the ad SDK. The application may change them at start.
 */
public class Config {
    /** Delay before the splash starts its ad flow, in ms. */
    public static long splashInitDelay = 0L;
    /** Whether an ad may be shown when the app returns from the background to the splash. */
    public static boolean splashAdBackResume = false;

    /** How long a loaded ad stays usable, in ms. */
    private static final long expireTime = 3600000L;
    /** How long the loading dialog stays up before a full-screen ad is shown, in ms. */
    private static final long loadingDialogDelay = 500L;
    private static final boolean loadingDialogEnabled = true;
    /** Minimum time between two AdMob shows, in seconds; 0 means no minimum. */
    private static final long showInterval = 0L;
    /** When set, adapters do not load on their own; only forced loads run. */
    private static final boolean autoLoadDisabled = false;
    /** Whether MAX requests carry the revenue extra parameter. */
    private static final boolean extraParamEnabled = false;

    /**
     * Whether ads may be shown for this placement. Only an empty placement is refused; the flag
     * tells a cold start or normal placement apart and does not change the answer.
     */
    public static boolean isPlacementEnabled(String placement, Boolean flag) {
        return placement != null && !placement.isEmpty();
    }

    public static long getExpireTime() {
        return expireTime;
    }

    public static long getLoadingDialogDelay() {
        return loadingDialogDelay;
    }

    public static boolean isLoadingDialogEnabled() {
        return loadingDialogEnabled;
    }

    public static long getShowInterval() {
        return showInterval;
    }

    public static boolean isAutoLoadDisabled() {
        return autoLoadDisabled;
    }

    public static boolean isExtraParamEnabled() {
        return extraParamEnabled;
    }
}
