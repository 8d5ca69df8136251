/*
 * Collects the fields of one ad event in a public Builder, and the private constructor copies only
 * the set ones into a Bundle: a string when it is not null, a primitive number when it is not
 * zero, a boxed one when it is not null.
 */
package com.sv.entity;

import android.os.Bundle;

/**
 * Parameters of one ad event, built with Builder and turned into the event Bundle.
 */
public class AdLogParams {
    private final Bundle params = new Bundle();

    private AdLogParams(Builder b) {
        putString("adid", b.adUnitId);
        putString("scene_alias", b.placement);
        // ad_source takes adSource and falls back to adSourceName only when adSource is null;
        // adSource null with adSourceName "x" gives "x".
        putString("ad_source", b.adSource != null ? b.adSource : b.adSourceName);
        putString("response_id", b.responseId);
        putString("network_name", b.networkName);
        putString("network_placement", b.networkPlacement);
        putString("platform", b.platform);
        putString("mediation", b.mediation);
        putString("source_type", b.sourceType);
        putString("ad_format", b.adFormat);
        putString("ad_type", b.adType);
        putString("ad_type_name", b.adTypeName);
        putString("report_type", b.reportType);
        putString("placement_type", b.placementType);
        putString("platform_name", b.platformName);
        putString("currency", b.currency);
        putString("country_code", b.countryCode);
        putString("revenue_success", b.revenueSuccess);
        putString("error_message", b.errorMessage);
        // Zero counts as unset for primitive numbers, so a real error code 0 or revenue 0.0 is
        // left out of the Bundle.
        if (b.adTypeCode != 0) params.putInt("ad_type_code", b.adTypeCode);
        if (b.adTypeId != 0) params.putInt("ad_type_id", b.adTypeId);
        if (b.errorCode != 0) params.putInt("error_code", b.errorCode);
        if (b.loadDuration != 0) params.putLong("load_duration", b.loadDuration);
        if (b.loadTime != 0) params.putLong("load_time", b.loadTime);
        // Boxed fields tell unset (null) apart from zero, so a load_seconds or price of 0 is still
        // sent.
        if (b.loadSeconds != null) params.putLong("load_seconds", b.loadSeconds);
        if (b.fillRevenue != 0) params.putDouble("fill_revenue", b.fillRevenue);
        if (b.revenue != 0) params.putDouble("revenue", b.revenue);
        if (b.value != 0) params.putDouble("value", b.value);
        if (b.price != null) params.putDouble("price", b.price);
        // ecpm_pre may be any object and is sent as its String.valueOf text; a Double 1.5 becomes
        // "1.5".
        if (b.ecpm_pre != null) params.putString("ecpm_pre", String.valueOf(b.ecpm_pre));
    }

    private void putString(String key, String value) {
        if (value != null) {
            params.putString(key, value);
        }
    }

    /** The event parameters; unset fields are left out. */
    public Bundle toParams() {
        // Returns the held Bundle itself, so changes made by the caller show in later calls.
        return params;
    }

    public static class Builder {
        public String adUnitId;
        public String placement;
        public String adSource;
        public String adSourceName;
        public String responseId;
        public String networkName;
        public String networkPlacement;
        public String platform;
        public String mediation;
        public String sourceType;
        public String adFormat;
        public String adType;
        public String adTypeName;
        public int adTypeCode;
        public int adTypeId;
        public String reportType;
        public String placementType;
        public long loadDuration;
        public long loadTime;
        public Long loadSeconds;
        public int errorCode;
        public String errorMessage;
        public double fillRevenue;
        public double revenue;
        public double value;
        public String currency;
        public String platformName;
        public Double price;
        public String countryCode;
        public String revenueSuccess;
        public Object ecpm_pre;

        /**
         * Each build makes a new Bundle from the Builder's current fields, so one Builder can be
         * changed and built again.
         */
        public AdLogParams build() {
            return new AdLogParams(this);
        }
    }
}
