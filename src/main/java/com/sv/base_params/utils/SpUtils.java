/*
 * Stores strings in the private "base_params" SharedPreferences file. Each read or write opens it
 * through prefs(), which uses IProvider.appContext and falls back to Utils.getApp() while that is
 * null.
 */
package com.sv.base_params.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.sv.base_params.IProvider;

/**
 * The request-parameter and server-config store (pref_default, pref_ad_config, sp_params, the
 * device ids).
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        Context context = IProvider.appContext;
        if (context == null) {
            context = Utils.getApp();
        }
        return context.getSharedPreferences("base_params", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}
