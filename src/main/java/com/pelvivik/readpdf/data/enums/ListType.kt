package com.pelvivik.readpdf.data.enums

/**
 * The kind of a row in the file list; `viewType` is the adapter item type (0 file, 1 ad).
 */
enum class ListType(val viewType: Int) {
    FILE(0),
    AD(1)
}
