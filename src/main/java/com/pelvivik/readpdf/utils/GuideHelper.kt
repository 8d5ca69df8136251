package com.pelvivik.readpdf.utils

import com.pelvivik.readpdf.widget.guideview.Guide

object GuideHelper {
  /**
   * Holds at most one guide at a time; null when none is set.
   */
  var guide: Guide? = null
}
