package com.pelvivik.readpdf.data.enums

/**
 * The lists of the main screen, in pager order; `value` goes in the "fragment_main_type"
 * argument and `eventName` is logged when the list shows. VIEWED is the viewed-files cache only.
 */
enum class MainEnum(val value: Int, val eventName: String) {
    DOCUMENT(0, "home_document_view"),
    RECENT(1, "home_recent_view"),
    BOOKMARKS(2, "home_bookmarks_view"),
    TOOLS(3, "home_tools_view"),
    VIEWED(4, "home_viewed_view")
}
