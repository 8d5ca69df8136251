package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * The job a transfer animation stands for: `id` goes in the "animation_type" extra, `eventName` is
 * logged when the screen opens, `adPlacement` names the interstitial shown at its end and
 * `textRes` is the progress message, `value` the Lottie asset the screen plays. PDF_SAVE comes first: it closes without opening a result.
 */
enum class AnimationType(
    val id: Int,
    val eventName: String,
    val adPlacement: String,
    val textRes: Int,
    val value: String
) {
    PDF_SAVE(0, "pdf_save_animation_view", "inter_pdf_save", R.string.enum_animation_saving, "transfer/pdf_save.json"),
    PDF_MERGE(1, "pdf_merge_animation_view", "inter_pdf_merge", R.string.enum_animation_merging, "transfer/pdf_merge.json"),
    PDF_SPILT(2, "pdf_split_animation_view", "inter_pdf_split", R.string.enum_animation_splitting, "transfer/pdf_split.json"),
    PDF_SCAN(3, "pdf_scan_animation_view", "inter_scan_file", R.string.enum_animation_scanning, "transfer/pdf_scan.json")
}
