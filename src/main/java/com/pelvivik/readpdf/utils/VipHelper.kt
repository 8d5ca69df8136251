/*
 * Holds the VIP state in LiveData backed by a preference. It also gates free features with per-day
 * counters that reset through TimeUtils.isDayElapsed, and it applies purchase results.
 */
package com.pelvivik.readpdf.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvivik.readpdf.AppConfig
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.utils.persistence.Preference
import com.sv.base_params.utils.ConfigHelper
import com.sv.utils.SpUtils

object VipHelper {
    internal var vipGranted = false
    private var pIsVip by Preference("is_vip", !AppConfig.isDefaultPrefEnabled)
    /**
     * The preference is read once, when the object is initialised.
     */
    @JvmField val vipLiveData = MutableLiveData(pIsVip)
    val vipLiveDataCopy: LiveData<Boolean> = vipLiveData

    fun isVip(): Boolean {
        return vipLiveDataCopy.value == true
    }

    var lastMergeTime by Preference("last_merge_time", 0L)
    var mergeTodayCount by Preference("merge_today_count", 0)

    var lastSplitTime by Preference("last_spilt_time", 0L)
    var splitTodayCount by Preference("split_today_count", 0)

    /**
     * This only resets and compares counters. It never increments them or updates the last times,
     * so the counts must be changed elsewhere.
     */
    fun canUseFeature(type: SelectAction): Boolean {
        if (vipLiveData.value == true) {
            return true
        }

        return when (type.ordinal) {
            // daily merge limit, the counter restarts once the day has passed
            0 -> {
                if (TimeUtils.isDayElapsed(lastMergeTime)) {
                    mergeTodayCount = 0
                }

                // With the default limit of 2, a count of 1 gives true and a count of 2 gives
                // false.
                mergeTodayCount < ConfigHelper.getConfig("pref_default").optInt("function_limit", 2)
            }

            // daily split limit, the counter restarts once the day has passed
            2 -> {
                if (TimeUtils.isDayElapsed(lastSplitTime)) {
                    splitTodayCount = 0
                }

                splitTodayCount < ConfigHelper.getConfig("pref_default").optInt("function_limit", 2)
            }

            // The early return has already handled true, so this branch always returns false.
            5 -> vipLiveData.value ?: false

            else -> true
        }
    }

    fun updateVipStatus(vip: Boolean, force: Boolean) {
        // When isDefaultPrefEnabled is false, real is true even if vip is false.
        val real = vip || !AppConfig.isDefaultPrefEnabled
        // This uses LiveData setValue, so the method must run on the main thread.
        vipLiveData.value = real
        // Set by a completed purchase; the main screen clears it once it has shown the success dialog.
        if (real && force) {
            vipGranted = true
        }
        pIsVip = real
        // This stores the raw vip argument, not real, so the two values can differ.
        SpUtils.putBoolean("xss", vip)
    }
}
