/*
 * Stores the last revenue per ad unit id as a string in SpUtils and reads it back as a Double,
 * returning 999 when nothing is stored.
 */
package com.sv.mediation.adapters.admob.utils;

import com.sv.utils.SpUtils;

public class AdmobRevenueUtils {
    public static Double getLastRevenue(String adUnitId) {
        return Double.valueOf(SpUtils.getString("last_revenue"+adUnitId,"999"));
    }

    public static void recordRevenue(double s, String adUnitId) {
        SpUtils.putString("last_revenue"+adUnitId, String.valueOf(s));
    }
}
