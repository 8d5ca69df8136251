/*
 * Describes one screen view with a random id, a start time, and the previous screen's id, name and
 * title.
 */
package com.sv.event.model

import java.util.UUID

data class ScreenInfo(
    val id: UUID = UUID.randomUUID(),
    var name: String = "",
    var title: String = "",
    var uri: String = "",
    val startTime: Long = System.currentTimeMillis(),
    var preId: UUID? = null,
    var preName: String = "",
    var preTitle: String = ""
)
