/*
 * Configures the optimizing animation step that BatteryActivity maps to CLEANING. After the base
 * setup it logs a view event, and it supplies the message, animation asset and background while
 * hiding progress.
 */
package com.pelvivik.readpdf.view.tool.battery

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.view.tool.base.BaseCommonAnimationFragment

class BatteryCleanFragment : BaseCommonAnimationFragment() {
    override fun initView() {
        super.initView()
        "battery_finishing_view".logEvent()
    }

    override fun getMessage(): String = getString(R.string.optimizing)
    override fun getAnimationAsset(): String = "tool/battery/clean.json"
    override fun getBackgroundRes(): Int = R.drawable.clean_background

    override fun shouldShowProgress(): Boolean = false
}
