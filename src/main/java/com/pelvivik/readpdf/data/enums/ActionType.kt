package com.pelvivik.readpdf.data.enums

/**
 * Which main tab an intent opens, carried as `value` under the "action" extra; HOME is 0, the value
 * a missing extra reads as.
 */
enum class ActionType(val value: Int) {
    HOME(0),
    DOCUMENT(1),
    BOOKMARKS(2),
    TOOL(3)
}
