/*
 * Keeps a foreground service alive behind an ongoing custom notification whose icon and two text
 * regions open TransferActivity with the home, document or bookmarks action. Startup runs from
 * startInPage, which asks for notification permission on Android 13 and later, through
 * startServiceIfNeeded, which filters out disabled, unpermitted or already running cases and then
 * queues a ForegroundServiceStarter as an idle handler. onCreate and onStartCommand each build the
 * notification on the IO dispatcher and promote the service on the main thread. The companion flag
 * isRunning is shared state: it turns true only after a successful startForeground and false in
 * onDestroy.
 */
package com.pelvivik.readpdf.service

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.utils.BaseNotificationUtils
import com.pelvivik.readpdf.view.transfer.TransferActivity
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfService : Service() {
    companion object {
        /**
         * Read by startServiceIfNeeded to avoid queueing another starter while this process
         * already holds the service in the foreground.
         */
        @JvmField var isRunning = false

        /**
         * Both the collapsed and the expanded layouts are passed here, so both get the same three
         * click targets.
         */
        fun bindClickIntents(views: RemoteViews) {
            val homePendingIntent = BaseNotificationUtils.createActivityPendingIntent(
                TransferActivity.createIntent(
                    ActionType.HOME,
                    FromType.FIX_NOTIFY, id = -1)
            )

            val pdfPendingIntent = BaseNotificationUtils.createActivityPendingIntent(
                TransferActivity.createIntent(
                    ActionType.DOCUMENT,
                    FromType.FIX_NOTIFY, id = -1)
            )

            val progressPendingIntent = BaseNotificationUtils.createActivityPendingIntent(
                TransferActivity.createIntent(
                    ActionType.BOOKMARKS,
                    FromType.FIX_NOTIFY, id = -1)
            )
            views.setOnClickPendingIntent(R.id.img_action1, homePendingIntent)
            views.setOnClickPendingIntent(R.id.tv_pdf, pdfPendingIntent)
            views.setOnClickPendingIntent(R.id.tv_progress, progressPendingIntent)
        }

        /**
         * When permission is missing on API 33+, the service starts only from the grant callback;
         * a denial does nothing, so the service stays stopped until this is called again.
         */
        fun startInPage() {
            if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            startServiceIfNeeded()
                        }

                        override fun onDenied() {

                        }
                    })
                    .request()
            } else {
                startServiceIfNeeded()
            }
        }

        /**
         * Returns early, in order, when the config flag is off, notification permission is
         * missing, ActivityManager already lists this service, or isRunning is set.
         */
        fun startServiceIfNeeded() {
            val pref = ConfigHelper.getConfig("pref_default")
            // optBoolean defaults to true, so a config without this key still lets the service
            // start.
            if (!pref.optBoolean(XorUtils.decodeXor("readpdf", "EBUTCD8TFwkUAwgFEw=="), true)) {
                return
            }
            // Checked again because this method is public and can be reached without going through
            // startInPage.
            if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.isGranted(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                return
            }

            val className = PdfService::class.java.name
            // Skip when the system already reports this service as running
            try {
                // Any exception from the lookup is swallowed, so a failed check counts as not
                // running and control falls through to the isRunning test.
                var isServiceRunning = false
                val manager =
                    Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE keeps the list from being truncated; on Android 8 and later only
                // the caller's own services come back, which is enough because only this class
                // name is matched.
                val runningServices = manager.getRunningServices(Int.MAX_VALUE)
                // A null or empty list leaves isServiceRunning false.
                if (runningServices == null || runningServices.size == 0) {
                } else {
                    for (service in runningServices) {
                        if (className == service.service.className) {
                            isServiceRunning = true
                            break
                        }
                    }
                }
                if (isServiceRunning) {
                    return
                }
            } catch (ex: Exception) {
            }
            if (!isRunning) {
                val myLooper = Looper.myLooper()
                if (myLooper == null) {
                    // This thread has no running looper, so the idle handler is added on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        // Inside the posted block the code runs on the main thread, so myQueue()
                        // is the main looper's queue.
                        Looper.myQueue().addIdleHandler(ForegroundServiceStarter())
                    }
                    return
                }
                // On a looper thread the starter waits until this thread's queue has no pending
                // messages.
                val idleHandler = ForegroundServiceStarter()
                Looper.myQueue().addIdleHandler(idleHandler)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        "noticebar_view".logEventOrEmptyBundle()

        // Building the notification or entering the foreground can throw; the error is only
        // printed and isRunning stays false.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val notification = withContext(Dispatchers.IO) {
                    customNotification
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // Id 2025 is reused in onStartCommand, so each promotion replaces the same
                    // notification instead of adding a new one.
                    ServiceCompat.startForeground(this@PdfService, 2025, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(2025, notification)
                }
                isRunning = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each start request rebuilds and reposts the notification the same way onCreate does, then
     * returns the base Service result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val notification = withContext(Dispatchers.IO) {
                    customNotification
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ServiceCompat.startForeground(this@PdfService, 2025, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(2025, notification)
                }
                isRunning = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each read builds a new Notification with fresh RemoteViews and PendingIntents.
     */
    private val customNotification: Notification
        get() {
            val context = getAppContext()
            val collapsedView = RemoteViews(context.packageName, R.layout.collapsed_layout_noti_img)
            val expandedView = RemoteViews(context.packageName, R.layout.collapsed_layout_noti_text)

            bindClickIntents(collapsedView)
            bindClickIntents(expandedView)

            // On API 26+ a low-importance channel, hidden on the lock screen and without a badge,
            // is registered before each build; registering an existing id again does not create a
            // duplicate channel.
            val b: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var oreoChannelId: String = ""
                if (Build.VERSION.SDK_INT >= 26) {
                    val channelId = "low_id"
                    val channelName = "Low Channel"
                    val importance = NotificationManager.IMPORTANCE_LOW
                    val NotificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
                        lockscreenVisibility = Notification.VISIBILITY_SECRET
                        setShowBadge(false)
                    }
                    NotificationManager.createNotificationChannel(notificationChannel)
                    oreoChannelId = channelId
                }
                NotificationCompat.Builder(context.applicationContext, oreoChannelId)
            } else {
                // Below API 26 there are no channels, so the builder takes only a context.
                NotificationCompat.Builder(context.applicationContext)
            }

            b.setShowWhen(false)
            b.setContent(collapsedView)
            b.setGroupAlertBehavior(2)
            b.setForegroundServiceBehavior(1)
            b.setCustomBigContentView(expandedView)
            // Ongoing, so the user cannot swipe the notification away while the service runs.
            b.setOngoing(true)
            b.setContentTitle("")
            b.setContentText("")
            b.setVisibility(1)
            b.setCategory("navigation")
            // The collapsed view is set through both setContent and setCustomContentView, and the
            // expanded view appears when the notification is expanded.
            b.setCustomContentView(collapsedView)
            b.setUsesChronometer(false)
            b.setSmallIcon(R.mipmap.ic_launcher_notice)
            return b.build()
        }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets a later startServiceIfNeeded queue the starter again.
        isRunning = false
    }
}
