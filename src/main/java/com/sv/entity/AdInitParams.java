package com.sv.entity;

/**
 * What the application hands the ad SDK at start.
 */
public class AdInitParams {
    /** Short code of the app. */
    public String appCode;
    /** Base URL of the config server. */
    public String url;
    /** Bundled default ad config JSON, stored as "pref_ad_config" on the first start. */
    public String config;
    /** Pref key of the per-unit display strategy (read by LoadConfig). */
    public String configKey = "dfz";
    public String option;
    public String extra;

    public static class Builder {
        public String url;
        public String option = "";
    }
}
