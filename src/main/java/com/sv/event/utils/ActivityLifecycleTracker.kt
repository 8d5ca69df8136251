package com.sv.event.utils

import android.app.Activity
import app.tasks.ScreenViewTask
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Follows activities for the session and screen-view events. Work runs on executor, one task at
 * a time.
 */
object ActivityLifecycleTracker {
    /** Set once when the lifecycle callbacks are registered. */
    val started = AtomicBoolean(false)

    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** Activities between resume and pause. */
    val activeActivityCount = AtomicInteger(0)

    @Volatile
    var currentSession: SessionInfo? = null

    @Volatile
    var currentScreen: ScreenInfo? = null

    /** Guards currentFuture, the pending session-end task. */
    val currentFutureLock = Any()
    var currentFuture: ScheduledFuture<*>? = null

    /**
     * Makes sure a session exists: the one saved in prefs is taken up again when its last event
     * is under 60 s old, else a new one is started; either is saved.
     */
    fun checkSession() {
        if (currentSession != null) return
        val prefs = sharedPrefs()
        val savedId = prefs.getString("session_id", null)
        val lastEventTime = prefs.getLong("last_session_info_end_time", 0L)
        val session = if (savedId != null && System.currentTimeMillis() - lastEventTime < 60_000L) {
            SessionInfo(
                UUID.fromString(savedId),
                prefs.getLong("last_session_info_start_time", System.currentTimeMillis()),
                lastEventTime,
                true
            )
        } else {
            SessionInfo()
        }
        currentSession = session
        session.save()
    }

    /**
     * While an activity is in the foreground, a pending session-end task is cancelled.
     */
    fun checkForegroundState() {
        if (activeActivityCount.get() > 0) {
            synchronized(currentFutureLock) {
                currentFuture?.cancel(false)
                currentFuture = null
            }
        }
    }

    /**
     * Starts the screen record of this activity; the previous screen becomes its "pre" screen.
     */
    fun trackScreenView(activity: Activity) {
        val previous = currentScreen
        currentScreen = ScreenInfo(
            name = activity.javaClass.simpleName,
            title = activity.title?.toString() ?: "",
            uri = activity.intent?.dataString ?: "",
            preId = previous?.id,
            preName = previous?.name ?: "",
            preTitle = previous?.title ?: ""
        )
    }

    /**
     * Logs the screen view that ends at this pause time.
     */
    fun onPaused(time: Long) {
        ScreenViewTask(time, 1).run()
    }
}
