package com.pelvivik.readpdf.data.enums

/**
 * The state of a file list: browsing, picking, searching (ordinal 2) or renaming.
 */
enum class MainModel {
    NORMAL,
    SELECT,
    SEARCH,
    RENAME
}
