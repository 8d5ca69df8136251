/*
 * Turns a path string into a FileModel, and sends named events to Firebase Analytics, to the
 * EventUtils logger and to AppEventQueue. logEvent shares the top-level lastEventName and
 * lastEventTime, so when debouncing is on, the same name repeated within 200 ms is dropped.
 */
@file:JvmName("StringKt")

package com.pelvivik.readpdf.ext

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.utils.EventUtils
import com.pelvivik.readpdf.utils.FileUtils
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.model.AppEvent
import com.sv.event.utils.PackageUtils
import com.sv.event.utils.XorUtils
import java.io.File
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * File.lastModified gives milliseconds, so dividing by 1000 stores seconds: 12345 ms becomes 12. A
 * path that does not exist yields 0 for both time and size.
 */
fun String.toFileModel(): FileModel {
    val file = File(this)
    return FileModel(
        lastModified = file.lastModified() / 1000,
        name = file.name,
        path = file.path,
        size = file.length(),
        mimeType = FileUtils.getMimeType(file).orEmpty()
    )
}

/**
 * Name and millisecond timestamp of the last event that passed the debounce; every logEvent call
 * reads them and updates them.
 */
var lastEventName: String? = null
var lastEventTime = 0L

fun String.logEvent(
    debounceEvent: Boolean = true,
    bundle: Bundle
) {
    // Example: the same name at t=1000 and then at t=1150 differs by 150, which is under 200, so
    // the second call returns early without updating the state. A call at t=1250 then passes.
    if (debounceEvent && lastEventName == this && System.currentTimeMillis() - lastEventTime < 200) {
        return
    }

    lastEventName = this
    lastEventTime = System.currentTimeMillis()

    val eventLazy = EventUtils.eventLazy
    // Dots are removed and the name is cut to its first 40 characters. The debounce and the
    // special-name checks still use the raw string.
    var event = this.replace(".", "")
    if (event.length > 40) {
        event = event.substring(0, 40)
    }

    // adRevenue is also sent to the EventUtils logger as AdImpression, and totalAdRevenue001 as a
    // purchase of the bundle's value in the currency of Locale.US. Both still go on to Firebase
    // below.
    if (this == "adRevenue") {
        eventLazy.value.logEvent("AdImpression", bundle)
    }

    if (this == "totalAdRevenue001") {
        val value = bundle.getDouble("value")
        eventLazy.value.logPurchase(
            BigDecimal(value),
            Currency.getInstance(Locale.US),
            bundle
        )
    }

    FirebaseAnalytics.getInstance(getAppContext()).logEvent(event, bundle)

    // The queue step runs when the config flag under the decoded key is true (true if absent), or
    // whenever debouncing is off. require throws IllegalArgumentException if EventSdk is not yet
    // initialized.
    if (ConfigHelper.getConfig("pref_default")
            .optBoolean(decodeValue("ARAQPwUWBQ4UPxMXCRQDCA=="), true)
        || !debounceEvent
    ) {
        require(EventSdk.initialized.get()) { "Event has not init!" }
        val appEvent = AppEvent()
        appEvent.event = event
        appEvent.cat = 2
        appEvent.setData(bundle)
        appEvent.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
        AppEventQueue.add(appEvent)
    }
}

@JvmOverloads
fun String.logEventOrEmptyBundle(
    bundle: Bundle = Bundle()
) =
    this.logEvent(true, bundle)

/**
 * Passes the encoded string and a fixed key to XorUtils.decodeXor and returns the result; logEvent
 * uses it to get its config key.
 */
fun decodeValue(encodeValue: String): String {
    return XorUtils.decodeXor("readpdf", encodeValue)
}
