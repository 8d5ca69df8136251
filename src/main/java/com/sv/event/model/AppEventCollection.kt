package com.sv.event.model

/**
 * The events waiting for the next upload. Lock on events while changing it.
 */
class AppEventCollection {
    val events: MutableList<AppEvent> = mutableListOf()

    /** A copy of the waiting events. */
    fun eventList(): List<AppEvent> = synchronized(events) { events.toList() }
}
