/*
 * Collects app events in memory and sends them in batches through HttpRequestHelper's executor,
 * writing any it holds back to AppEventStore. add hands each event to a single-thread executor,
 * and background moves the in-memory batch to disk. flush merges the stored events into the batch
 * and calls send, which resets the batch. send keeps events on disk during the first five seconds
 * after the first recorded time; otherwise it uploads them with a callback that stores them again
 * on a nonzero code or a failure.
 */
package com.sv.event.core

import com.applovin.impl.sdk.A_2
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.net.Callback
import com.sv.event.net.HttpRequestHelper
import com.sv.event.utils.LogUtils
import com.sv.event.utils.SpUtils
import com.sv.event.utils.sharedPrefs
import com.vungle.ads.internal.load.a_2
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

object AppEventQueue {

    var flushTask: ScheduledFuture<*>? = null

    /**
     * Single thread, so tasks given to it run one at a time in submission order.
     */
    val executor = Executors.newSingleThreadScheduledExecutor()
    val action: Action = object : Action {}

    /**
     * This field is replaced wholesale by background and send. Volatile makes the new collection
     * visible to other threads.
     */
    @Volatile
    var pendingEvents = AppEventCollection()
    var sessionId: UUID? = null

    fun add(appEvent: AppEvent) {
        LogUtils.log("add appEvent:$appEvent")
        executor.execute(A_2(appEvent,20))
    }

    /**
     * The app went to the background: the waiting events are written to disk, where the next
     * flush picks them up.
     */
    fun background() {
        val waiting = pendingEvents
        // The field is swapped before the write, so the write covers only the events captured in
        // waiting.
        pendingEvents = AppEventCollection()
        // An empty reason means requeueEvents attaches no error data to these events.
        AppEventStore.instance.requeueEvents("", waiting.eventList())
    }

    fun flush(reason: FlushReason?) {
        // loadEvents also empties the stored file, so from here these events live only in memory
        // until send stores or uploads them.
        val storedEvents: List<AppEvent> = AppEventStore.instance.loadEvents()
        synchronized(pendingEvents) {
            pendingEvents.events.addAll(storedEvents)
        }
        // pendingEvents is read again here, and send then replaces it with an empty collection.
        send(reason, pendingEvents.eventList())
    }

    fun send(
        reason: FlushReason?,
        appEvents: List<AppEvent>
    ) {
        LogUtils.log(
            String.format(
                Locale.ENGLISH,
                "Flushing %d events due to %s.",
                appEvents.size,
                reason
            )
        )
        pendingEvents = AppEventCollection()
        // install_time is written on the first send, not at install, and a stored 0 means no time
        // has been recorded yet.
        var lastSaveInstallTime = sharedPrefs().getLong("install_time", 0)
        if (lastSaveInstallTime == 0L) {
            SpUtils.putLong(System.currentTimeMillis(), "install_time")
            lastSaveInstallTime = System.currentTimeMillis()
        }
        val currentInstallTime = System.currentTimeMillis()
        // Within the first five seconds after install, events are only kept on disk.
        if (currentInstallTime - lastSaveInstallTime < 5000L) {
            AppEventStore.instance.requeueEvents("", appEvents)
            LogUtils.log("install time limit ")
            return
        }
        val callback = object :Callback{
            override fun onResponseCode(code: Int) {
                // Only code 0 counts as success. Any other code stores the whole batch again, with
                // the code in the error message.
                if (code != 0) {
                    AppEventStore.instance.requeueEvents("error json code $code", appEvents)
                } else {
                    LogUtils.log("events upload success")
                }

            }

            override fun onFailed(failReason: String) {
                AppEventStore.instance.requeueEvents(failReason, appEvents)
            }

        }
        // An empty batch sends nothing.
        if (appEvents.isNotEmpty()) {
            // optBoolean defaults to true, so a missing key uploads every event.
            ConfigHelper.getConfig("pref_default").let {
                // When not all events may be uploaded, only category 1 events are sent.
                if (!it.optBoolean("is_upload_all_event", true)) {
                    val eventList = ArrayList<AppEvent>()
                    appEvents.forEach { event ->
                        if (event.cat == 1) {
                            eventList.add(event)
                        }
                    }
                    // If no event has cat 1, nothing is uploaded, and since pendingEvents was
                    // already reset, these events are not stored either.
                    if (eventList.isNotEmpty()) {
                        HttpRequestHelper.executor.execute(a_2(callback,eventList))
                    }
                }else{
                    HttpRequestHelper.executor.execute(a_2(callback,appEvents))
                }
            }
        }
    }
}
