package com.sv.event.utils

import android.util.Log

/**
 * Debug log of the event SDK.
 */
object LogUtils {
    fun log(msg: String) {
        Log.d("sv-event", msg)
    }
}
