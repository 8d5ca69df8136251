/*
 * Forwards Activity lifecycle callbacks to ActivityLifecycleTracker and AppEventQueue. Session,
 * screen-view, pause and background work go onto their executors, while the active-activity
 * counter and the foreground check run on the callback thread.
 */
package com.sv.event.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sv.event.core.AppEventQueue

class ActivityLifecycleTrackerStartTracking1 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.executor.execute {
            ActivityLifecycleTracker.checkSession()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The increment comes before checkForegroundState so the check already counts this
        // activity as active.
        ActivityLifecycleTracker.activeActivityCount.incrementAndGet()
        ActivityLifecycleTracker.checkForegroundState()
        ActivityLifecycleTracker.executor.execute {
            ActivityLifecycleTracker.trackScreenView(activity)
        }
    }
    override fun onActivityPaused(activity: Activity) {
        // A pause without a matching resume would make the count negative, so it is clamped back
        // to zero.
        if (ActivityLifecycleTracker.activeActivityCount.decrementAndGet() < 0)
            ActivityLifecycleTracker.activeActivityCount.set(0)
        ActivityLifecycleTracker.checkForegroundState()
        // The time is taken here, not inside the task, so an executor delay doesn't shift the
        // pause timestamp.
        val currentTime = System.currentTimeMillis()
        ActivityLifecycleTracker.executor.execute {
            ActivityLifecycleTracker.onPaused(currentTime)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppEventQueue.executor.execute {
            AppEventQueue.background()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
