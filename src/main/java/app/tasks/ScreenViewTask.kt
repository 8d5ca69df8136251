/*
 * Runs one of two jobs chosen by taskId, both driven by a timestamp. A taskId of 0 only passes
 * time to kc.a. Any other value records time as the current session's last event time and builds a
 * ScreenView event describing the current and previous screen. That event is queued, and when no
 * activity is active, a follow-up task is scheduled on the tracker's executor.
 */
package app.tasks

import android.os.Bundle
import com.inmobi.media.kc
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.model.AppEvent
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.event.utils.PackageUtils
import com.vungle.ads.internal.executor.a_2
import java.util.concurrent.TimeUnit

class ScreenViewTask(
    val time: Long,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                kc.a(
                    time
                )
            }

            else -> {
                // When there is no current session, these two lines do nothing, and the event
                // below falls back to a new SessionInfo.
                ActivityLifecycleTracker.currentSession?.sessionLastEventTime = time
                ActivityLifecycleTracker.currentSession?.save()
                val session = ActivityLifecycleTracker.currentSession ?: SessionInfo()
                val screenInfo = ActivityLifecycleTracker.currentScreen ?: ScreenInfo()
                val data = Bundle()
                val screenName = screenInfo.name
                val screenTitle = screenInfo.title
                val screenUri = screenInfo.uri
                val preScreenId = screenInfo.preId
                val preScreenName = screenInfo.preName
                val preScreenTitle = screenInfo.preTitle
                // The duration runs from the screen's startTime to now, not to time. For example,
                // a startTime of 10000 and a current time of 13500 give a duration_ms of 3500.
                val millSpent = (System.currentTimeMillis() - screenInfo.startTime)
                // Ids are stored as their toString forms, while the duration is stored as a long.
                data.putString("session_id", session.sessionId.toString())
                data.putString("screen_id", screenInfo.id.toString())
                data.putString("screen_name", screenName)
                data.putString("screen_title", screenTitle)
                data.putString("screen_uri", screenUri)
                data.putString("prev_screen_id", preScreenId.toString())
                data.putString("prev_screen_name", preScreenName)
                data.putString("prev_screen_title", preScreenTitle)
                data.putLong("duration_ms", millSpent)
                val event = AppEvent()
                event.event = "ScreenView"
                event.cat = 1
                // EventSdk.context must be set before this task runs, or the !! throws a
                // NullPointerException.
                event.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
                event.setData(data)
                AppEventQueue.add(event)
                // With no active activities, task a_2(4) is scheduled 60 seconds later. Any future
                // already held in currentFuture is overwritten here without being cancelled. The
                // write itself happens under currentFutureLock.
                if (ActivityLifecycleTracker.activeActivityCount.get() <= 0) {
                    val task = a_2(4)
                    synchronized(ActivityLifecycleTracker.currentFutureLock) {
                        ActivityLifecycleTracker.currentFuture = ActivityLifecycleTracker.executor.schedule(
                            task, 60L, TimeUnit.SECONDS
                        )
                    }
                }
            }
        }

    }
}
