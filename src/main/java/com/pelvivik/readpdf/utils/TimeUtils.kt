package com.pelvivik.readpdf.utils

import com.pelvivik.readpdf.utils.persistence.Preference
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils

import java.util.Calendar

object TimeUtils {
    /**
     * Falls back to the current time when nothing is stored.
     */
    private var installTime by Preference("install_time", System.currentTimeMillis())

    fun isDayElapsed(time: Long): Boolean {
        return if (ConfigHelper.getConfig("pref_default").optBoolean(
                XorUtils.decodeXor(
                "readpdf", "EBUTCD8UCQ0FPxIVDAU=" ), true)
        ) {
            // Rolling mode counts only full 24 hours: a stamp at 10:00 expires after 10:00 the
            // next day.
            return System.currentTimeMillis() - time > 24 * 60 * 60 * 1000
        } else {
            // Calendar mode treats a zero stamp as never recorded; otherwise any change of
            // calendar date counts as elapsed.
            if (time == 0L) {
                return false
            }
            val currentCalendar = Calendar.getInstance()
            val installCalendar = Calendar.getInstance()
            installCalendar.timeInMillis = time
            return currentCalendar.get(Calendar.YEAR) != installCalendar.get(Calendar.YEAR) ||
                    currentCalendar.get(Calendar.DAY_OF_YEAR) - installCalendar.get(Calendar.DAY_OF_YEAR) != 0
        }
    }

    fun TimeUtils.isInstallDayElapsed() = isDayElapsed(installTime)
}
