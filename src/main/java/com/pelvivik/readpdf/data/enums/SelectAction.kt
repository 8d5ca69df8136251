package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * What the PDF picker picks files for; `value` goes in the "select_action" extra, `textRes` is the
 * screen title and `eventName` is logged when it opens. VipHelper limits by ordinal (0 merge,
 * 2 split, 5 VIP only), so the order is fixed.
 */
enum class SelectAction(val value: Int, @JvmField val textRes: Int, val eventName: String) {
    SELECT_MERGE(0, R.string.enum_select_merge, "select_merge_view"),
    SELECT_MERGE_ADD(1, R.string.enum_select_merge, "select_merge_add_view"),
    SELECT_SPILT(2, R.string.enum_select_split, "select_split_view"),
    SELECT_LOCK(3, R.string.enum_select_lock, "select_lock_view"),
    SELECT_UNLOCK(4, R.string.enum_select_unlock, "select_unlock_view"),
    SELECT_PDF_TO_IMAGE(5, R.string.enum_select_pdf_to_image, "select_pdf_to_image_view")
}
