package com.sv.base_params.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;
import com.sv.base_params.IProvider;

/**
 * Device facts sent in the request header.
 */
public class ParamsHelper {
    /** Device id resolved by InitTask (advertising id, else a random UUID). */
    public static String deviceId;

    /**
     * True while the app runs as first installed, that is, it has not been updated since
     * (first install time equals last update time).
     */
    public static boolean firstInstall() {
        try {
            Context context = IProvider.appContext == null ? Utils.getApp() : IProvider.appContext;
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Exception e) {
            return false;
        }
    }
}
