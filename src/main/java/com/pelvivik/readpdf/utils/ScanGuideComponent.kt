package com.pelvivik.readpdf.utils

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.databinding.LayoutGuideScanBinding
import com.pelvivik.readpdf.widget.guideview.Component

/**
 * Only getYOffset returns a value; the other two overrides always throw.
 */
class ScanGuideComponent() : Component {
  override fun getXOffset(): Int {
    // No anchor view is attached to this component.
    throw NullPointerException()
  }

  override fun getYOffset(): Int {
    // Same upward offset as EditGuideComponent.
    return -ConvertUtils.px2dp(100f)
  }

  override fun createView(inflater: LayoutInflater): View {
    val binding = LayoutGuideScanBinding.inflate(inflater)
    val layoutParams = binding.divider.layoutParams
    // No anchor view is attached to size the highlight from.
    throw NullPointerException()
  }
}
