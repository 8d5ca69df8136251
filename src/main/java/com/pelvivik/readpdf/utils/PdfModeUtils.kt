package com.pelvivik.readpdf.utils

import com.pelvivik.readpdf.data.enums.PdfMode

object PdfModeUtils {
  // Both checks match modes by their declaration position in PdfMode.
  @JvmStatic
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

  /**
   * Plain reading (NORMAL, VIEW): the page tools of the top bar show.
   */
  fun isPagesMode(mode: PdfMode): Boolean = mode == PdfMode.NORMAL || mode == PdfMode.VIEW

  /**
   * Any search state: the search field shows.
   */
  fun isInputMode(mode: PdfMode): Boolean = mode == PdfMode.SEARCH || mode == PdfMode.SEARCHING ||
    mode == PdfMode.SEARCH_DONE || mode == PdfMode.SEARCH_DONE_DIRECTION || mode == PdfMode.SEARCH_EMPTY

  /**
   * Outside editing (ordinals 6 to 16): the page list and seek bar can be used.
   */
  fun isReadingMode(mode: PdfMode): Boolean = mode.ordinal !in 6..16
}
