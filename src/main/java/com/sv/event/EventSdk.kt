package com.sv.event

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide state of the event SDK.
 */
object EventSdk {
    /** Set once by the application when it has initialised event collection. */
    val initialized = AtomicBoolean(false)

    /** The application context, set at init. */
    var context: Context? = null
}
