package com.applovin.impl.sdk

import android.app.Activity
import com.sv.event.core.AppEventQueue
import com.sv.event.model.AppEvent
import com.sv.event.model.FlushReason
import com.wxiwei.office.macro.Application
import java.util.concurrent.TimeUnit

/**
 * Runnable group: kind picks the job run on target. 10 lays the office screen out again after a
 * configuration change, 11 shows an opened office document from its start, any other kind (20)
 * adds an AppEvent to the pending batch of AppEventQueue (on its thread) and, unless one is
 * already due, schedules a flush of the batch 15 seconds later.
 */
class A_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as Activity).window.decorView.requestLayout()
            11 -> (target as Application).scrollByPercent(0f)
            else -> {
                val event = target as AppEvent
                val pending = AppEventQueue.pendingEvents
                synchronized(pending) {
                    pending.events.add(event)
                }
                if (AppEventQueue.flushTask == null) {
                    AppEventQueue.flushTask = AppEventQueue.executor.schedule({
                        AppEventQueue.flushTask = null
                        AppEventQueue.flush(FlushReason.TIMER)
                    }, 15, TimeUnit.SECONDS)
                }
            }
        }
    }
}
