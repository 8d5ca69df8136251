package com.pelvivik.readpdf.utils

import android.app.Activity
import android.view.View
import app.callback.PurchaseCallback
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.widget.guideview.Guide

object GuideHelper {
  /**
   * Holds at most one guide at a time; null when none is set.
   */
  internal var guide: Guide? = null

  /**
   * Shows the edit guide over target once, after target is laid out (PurchaseCallback task 15);
   * tapping it runs onAction.
   */
  fun showEditGuide(target: View, onAction: () -> Any?, activity: Activity) {
    val preference = Preference("SHOW_EDIT_GUIDE", true)
    val show by preference
    if (show) target.post(PurchaseCallback(15, target, preference, onAction, activity))
  }
}
