/*
 * Keeps the ad SDK's values in one private SharedPreferences store named "sv_adsdk". Each call
 * fetches the store again through Utils.getApp(). An absent key gives back the caller's default.
 */
package com.sv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The ad SDK's own state (install time, config time, caps, revenue, the "xss" no-ads switch).
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("sv_adsdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * apply returns before the value reaches disk, but a later read in the same process already
     * sees it; RevenueUtils relies on this to read, add to and write back its totals.
     */
    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
