package com.sv.common;

/**
 * Ad formats. The id is the type number that adapters receive from the ad config.
 */
public enum AdType {
    BANNER(1, "Banner", "banner"),
    INTERSTITIAL(2, "Interstitial", "interstitial"),
    NATIVE(3, "Native", "native"),
    OPEN(4, "Open", "app_open"),
    REWARD_VIDEO(5, "Reward", "rewarded"),
    REWARDED_INTERSTITIAL(6, "RewardInter", "rewarded_interstitial");

    /** Type number, used in pref keys and event params. */
    public final int code;
    public final int typeId;
    /** Name used in pref keys, in events and as the adapter class name. */
    public final String typeName;
    /** Format name reported with events. */
    public final String format;
    public final String label;
    public final String reportType;
    public final String placementType;

    AdType(int code, String typeName, String format) {
        this.code = code;
        this.typeId = code;
        this.typeName = typeName;
        this.format = format;
        this.label = typeName;
        this.reportType = format;
        this.placementType = typeName;
    }

    /**
     * The type with this number; an unknown number gives INTERSTITIAL.
     */
    public static AdType fromId(int id) {
        for (AdType type : values()) {
            if (type.typeId == id) {
                return type;
            }
        }
        return INTERSTITIAL;
    }
}
