package com.sv.event.model

/**
 * Why a batch of events is uploaded.
 */
enum class FlushReason {
    /** The flush timer started by the first event of a batch ran out. */
    TIMER
}
