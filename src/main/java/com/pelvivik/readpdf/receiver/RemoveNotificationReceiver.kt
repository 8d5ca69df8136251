/*
 * On any non-null intent, whatever its action, this cancels the pending
 * NotificationHelper.mPushRepeatTask on NotificationHelper.handler.
 */
package com.pelvivik.readpdf.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvivik.readpdf.utils.NotificationHelper

class RemoveNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return

        NotificationHelper.handler.removeCallbacks(NotificationHelper.mPushRepeatTask)
    }
}
