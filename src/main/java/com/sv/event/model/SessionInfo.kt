/*
 * Session state, meaning the id, start time, last event time and whether it resumed from
 * background. The no-argument constructor starts a fresh session with last event time 0.
 */
package com.sv.event.model

import com.sv.event.utils.SpUtils
import java.util.UUID

data class SessionInfo(
    val sessionId: UUID,
    val sessionStartTime: Long,
    var sessionLastEventTime: Long,
    var isResumeFromBackground: Boolean
) {
    constructor() : this(UUID.randomUUID(), System.currentTimeMillis(), 0, false)

    /**
     * Each SpUtils call takes the value first and the key second.
     */
    fun save() {
        SpUtils.putString(sessionId.toString(), "session_id")
        SpUtils.putBoolean(isResumeFromBackground, "is_resume_from_background")
        SpUtils.putLong(sessionStartTime, "last_session_info_start_time")
        SpUtils.putLong(sessionLastEventTime, "last_session_info_end_time")
    }

    companion object
}
