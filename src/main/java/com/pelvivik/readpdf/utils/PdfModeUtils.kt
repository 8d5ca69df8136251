package com.pelvivik.readpdf.utils

import com.pelvivik.readpdf.data.enums.PdfMode

object PdfModeUtils {
  // Both checks match modes by their declaration position in PdfMode.
  fun isSpecialMode(pdfMode: PdfMode): Boolean {
    // Reordering PdfMode entries changes which modes these functions return true for.
    return when (pdfMode.ordinal) {
      7, 8, 9, 10 -> {
        true
      }

      else -> false
    }
  }

  fun isFlaggedMode(mode: PdfMode): Boolean {
    val ordinal = mode.ordinal
    return ordinal == 1 || ordinal == 3 ||
      ordinal == 4 || ordinal == 5
  }
}
