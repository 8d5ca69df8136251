/*
 * On ACTION_USER_PRESENT this stores the current time under last_notification_timer_time, then
 * asks NotificationHelper to send the unlock notification. Other actions are ignored.
 */
package com.pelvivik.readpdf.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.utils.persistence.Preference

class UnlockReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return

        if (context == null) return

        when (action) {
            Intent.ACTION_USER_PRESENT -> {
                // The default only applies to reads, and the next line overwrites the value.
                var pLastShowTime by Preference("last_notification_timer_time", System.currentTimeMillis())
                pLastShowTime = System.currentTimeMillis()

                NotificationHelper.sendUnlockNotify()
            }
        }
    }

    companion object {
        val instance by lazy { UnlockReceiver() }
    }
}
