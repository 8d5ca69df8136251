package com.pelvivik.readpdf.utils

import android.app.PendingIntent
import android.content.Intent
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.utils.persistence.Preference

object BaseNotificationUtils {

    /**
     * 跳转activity的intent
     */
    fun createActivityPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            appContext, nextRequestCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * Reads and writes the stored counter, so each pending intent gets its own request code. The
     * default is 1000, so the first call returns 1001.
     */
    private fun nextRequestCode(): Int {
        var requestCode: Int by Preference("notify_request_code", 1000)
        // Resets near Int.MAX_VALUE so the increment cannot overflow; the next code is then 1.
        if (requestCode > Int.MAX_VALUE - 100) {
            requestCode = 0
        }
        return ++requestCode
    }


}
