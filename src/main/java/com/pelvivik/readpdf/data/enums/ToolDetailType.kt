package com.pelvivik.readpdf.data.enums

/**
 * The steps of a cleaning tool, in the order they run.
 */
enum class ToolDetailType {
    IDLE,
    SCANNING,
    SCAN_RESULT,
    CLEANING,
    COMPLETED
}
