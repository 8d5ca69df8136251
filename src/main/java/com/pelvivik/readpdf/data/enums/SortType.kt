package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * The file list orders the sort dialog offers, in the order it lists them; `labelRes` is the row
 * text.
 */
enum class SortType(@JvmField val labelRes: Int) {
    SORT_TIME(R.string.enum_sort_time),
    SORT_NAME_A2Z(R.string.enum_sort_name_a2z),
    SORT_NAME_Z2A(R.string.enum_sort_name_z2a),
    SORT_TIME_OLD2NEW(R.string.enum_sort_time_old2new)
}
