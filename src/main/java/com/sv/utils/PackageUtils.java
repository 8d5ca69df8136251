package com.sv.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Package facts of the app.
 */
public class PackageUtils {
    /** True for a debuggable build; adapters log only then. */
    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
