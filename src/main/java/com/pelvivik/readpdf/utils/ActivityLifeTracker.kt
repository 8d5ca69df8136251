/*
 * Decides when the app returns to the foreground and then opens SplashActivity with HOME and
 * FRONT. startedCount goes up in onActivityStarted and down in onActivityStopped. currentActivity
 * is set on create and on resume. The splash launch happens only when a start finds the count at
 * zero or below. homePending suppresses that launch and is cleared by it. Moving from one activity
 * to another never triggers it, because the new activity starts before the old one stops. For
 * example, A at 1 goes to 2 when B starts, then back to 1 when A stops.
 */
package com.pelvivik.readpdf.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.view.other.SplashActivity
import com.sv.utils.FullScreenShowingHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
object ActivityLifeTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak so the singleton does not keep a finished activity alive. This matters because the
     * object lives as long as the process.
     */
    private var currentActivity: WeakReference<Activity>? = null

    val homePending = AtomicBoolean(false)
    var startedCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {

        val topActivity = currentActivity?.get()
        // Zero or below means no activity was visible, so this start brings the app back from the
        // background.
        if (startedCount <= 0) {
            // Skips the launch if a suppression was requested, the splash is already on top, a
            // full-screen helper is showing, or no activity is known.
            if (!homePending.get() && topActivity !is SplashActivity && !FullScreenShowingHelper.isShowing && topActivity != null) {
                val intent =
                    SplashActivity.createIntent(topActivity, ActionType.HOME, FromType.FRONT)
                topActivity.startActivity(intent)
            }
            // Clears the suppression on the first foreground return, so it only affects one
            // return.
            if (homePending.get()) {
                homePending.set(false)
            }
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
}
