package com.vungle.ads.internal.executor

import com.facebook.appevents.aam.MetadataIndexer
import com.sv.event.utils.ActivityLifecycleTracker

/**
 * Runnable group chosen by kind. 4 ends the event session once no activity has come back to the
 * foreground (scheduled 60 s after the last pause); any other kind (5) loads the Facebook
 * metadata rules and turns metadata indexing on.
 */
class a_2(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                if (ActivityLifecycleTracker.activeActivityCount.get() <= 0) {
                    ActivityLifecycleTracker.currentSession = null
                }
                synchronized(ActivityLifecycleTracker.currentFutureLock) {
                    ActivityLifecycleTracker.currentFuture = null
                }
            }
            else -> MetadataIndexer.updateRules()
        }
    }
}
