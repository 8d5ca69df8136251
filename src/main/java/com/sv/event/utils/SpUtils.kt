package com.sv.event.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.sv.event.EventSdk

/**
 * The event SDK's preferences (install, session and screen state).
 */
fun sharedPrefs(): SharedPreferences =
    (EventSdk.context ?: Utils.getApp()).getSharedPreferences("sv_event", Context.MODE_PRIVATE)

/**
 * Writes into sharedPrefs(); the value comes first, the key second.
 */
object SpUtils {
    fun putBoolean(value: Boolean, key: String) {
        sharedPrefs().edit().putBoolean(key, value).apply()
    }

    fun putLong(value: Long, key: String) {
        sharedPrefs().edit().putLong(key, value).apply()
    }

    fun putString(value: String, key: String) {
        sharedPrefs().edit().putString(key, value).apply()
    }
}
