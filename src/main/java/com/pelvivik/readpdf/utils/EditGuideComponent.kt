/*
 * Describes the edit guide for the guide view: its offset from the anchor view and a scan-guide
 * layout whose highlight is sized to the anchor. Both clickable parts send onAction through
 * throttled handlers.
 */
package com.pelvivik.readpdf.utils

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.LayoutGuideScanBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.widget.guideview.Component

class EditGuideComponent(private val anchorView: View, private val onAction: () -> Unit) : Component {
  override fun getXOffset(): Int {
    // The X offset is the anchor's width, converted from pixels to dp.
    return ConvertUtils.px2dp(anchorView.width.toFloat())
  }

  override fun getYOffset(): Int {
    return -ConvertUtils.px2dp(100f)
  }

  override fun createView(inflater: LayoutInflater): View {
    val binding = LayoutGuideScanBinding.inflate(inflater).apply {
      titleText.setText(R.string.edit_guide)
      val layoutParams = divider.layoutParams
      // The divider takes the anchor's exact pixel size, so it covers the highlighted area.
      layoutParams.width = anchorView.width
      layoutParams.height = anchorView.height
      divider.layoutParams = layoutParams
      // Tapping OK or the highlighted area both dismiss the guide and run the same action.
      button.setThrottledClickListener(onClick = ThrottleClickHandler(onAction, 0))
      divider.setThrottledClickListener(onClick = ThrottleClickHandler(onAction, 1))
    }
    return binding.root
  }
}
