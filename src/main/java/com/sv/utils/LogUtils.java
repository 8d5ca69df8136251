/*
 * Writes ad SDK messages to the Android log under one tag; debug and log both go to the debug
 * level.
 */
package com.sv.utils;

import android.util.Log;

/**
 * Log of the ad SDK, tag "sv-adsdk".
 */
public class LogUtils {
    public static void debug(String msg) {
        Log.d("sv-adsdk", msg);
    }

    public static void info(String msg) {
        Log.i("sv-adsdk", msg);
    }

    public static void error(String msg) {
        Log.e("sv-adsdk", msg);
    }

    public static void log(String msg) {
        Log.d("sv-adsdk", msg);
    }
}
