package com.sv.utils;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Ad revenue bookkeeping.
 */
public class RevenueUtils {

    /**
     * Adds to the running total; each time it reaches 0.01 the "totalAdRevenue001" event carries
     * the total as "value" and the total starts again.
     */
    public static synchronized void addRevenue(double revenue) {
        double total = Double.parseDouble(SpUtils.getString("total_ad_revenue", "0")) + revenue;
        if (total >= 0.01) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", total);
            bundle.putString("currency", "USD");
            AdSdkEventUtils.logEvent(bundle, "totalAdRevenue001");
            total = 0;
        }
        SpUtils.putString("total_ad_revenue", String.valueOf(total));
    }

    /**
     * Records one paid event for this ad unit (count and sum per unit, with the plat name).
     */
    public static synchronized void reportRevenue(double revenue, String auid, String platform) {
        JSONObject stats = buildExtraParams(auid);
        try {
            stats.put("count", stats.optInt("count") + 1);
            stats.put("revenue", stats.optDouble("revenue", 0) + revenue);
            stats.put("platform", platform);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpUtils.putString("revenue_" + auid, stats.toString());
    }

    /**
     * The revenue record of this ad unit, sent with MAX requests.
     */
    public static JSONObject buildExtraParams(String auid) {
        try {
            return new JSONObject(SpUtils.getString("revenue_" + auid, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
