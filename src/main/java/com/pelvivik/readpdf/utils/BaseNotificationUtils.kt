/*
 * Builds activity PendingIntents, notification channels and posted notifications for the app. Each
 * PendingIntent gets a request code from nextRequestCode, which keeps a counter in Preference so
 * codes keep rising across restarts. Channel creation returns the existing push_channel if there
 * is one. notify absorbs any failure.
 */
package com.pelvivik.readpdf.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.utils.persistence.Preference

object BaseNotificationUtils {

    /**
     * 跳转activity的intent
     */
    fun createActivityPendingIntent(intent: Intent): PendingIntent {
        // A new request code on each call keeps PendingIntents apart. Otherwise, ones with
        // matching intents would share the same code.
        return PendingIntent.getActivity(
            appContext, nextRequestCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }


    fun nextRequestCode(): Int {
        // A persisted delegate: reading loads the stored value (1000 by default), and assigning
        // writes it back.
        var requestCode: Int by Preference("notify_request_code", 1000)
        // Wraps the counter before it can overflow. For example, 1000 returns 1001. A stored value
        // of 2147483600 is past the limit, so it resets to 0 and returns 1.
        if (requestCode > Int.MAX_VALUE - 100) {
            requestCode = 0
        }
        return ++requestCode
    }


    /**
     * Creates (or returns the existing) high-importance channel that pushes are posted on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefaultNotificationChannel(context: Context): NotificationChannel {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Returns the existing channel unchanged, so a second call does not recreate or overwrite
        // it.
        manager.getNotificationChannel("push_channel")?.let { return it }
        val channel = NotificationChannel("push_channel", "Notifications", NotificationManager.IMPORTANCE_HIGH)
        manager.createNotificationChannel(channel)
        return channel
    }

    /**
     * Posts the notification under [id]; without the notification permission nothing is shown.
     */
    @SuppressLint("MissingPermission")
    fun notify(context: Context, id: Int, notification: Notification) {
        // Any exception thrown by the post is caught and dropped.
        runCatching { NotificationManagerCompat.from(context).notify(id, notification) }
    }
}
