package com.vungle.ads.internal.load

import com.sv.event.model.AppEvent
import com.sv.event.net.Callback
import com.sv.event.net.HttpRequestHelper

/**
 * Uploads one batch of events (run on HttpRequestHelper.executor); the result goes to callback.
 */
class a_2(val callback: Callback, val events: List<AppEvent>) : Runnable {
    override fun run() {
        HttpRequestHelper.uploadEvents(events, callback)
    }
}
