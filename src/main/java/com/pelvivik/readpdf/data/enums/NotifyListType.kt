package com.pelvivik.readpdf.data.enums

/**
 * What changed in the file lists, posted with the files it concerns.
 */
enum class NotifyListType {
    REMOVE,
    CHANGE,
    VIEW,
    UpdateAll,
    ClearHistory,
    ClearBookmark,
    Collection,
    CHANGE_BOOKMARK_ADD,
    CHANGE_BOOKMARK_REMOVE
}
