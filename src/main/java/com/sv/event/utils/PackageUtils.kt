package com.sv.event.utils

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Package facts sent with events.
 */
object PackageUtils {
    /** True for a debuggable build; events carry it as "dbg". */
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
