/*
 * Supplies the battery values for the shared completed screen, mapped to COMPLETED in
 * BatteryActivity. Its description string is the event ToolItemClickListener logs on each tool
 * tap, and BATTERY_INFO identifies this tool.
 */
package com.pelvivik.readpdf.view.tool.battery

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.view.tool.base.BaseCompletedFragment

class BatteryCompletedFragment : BaseCompletedFragment() {
    override fun getBackgroundRes(): Int = R.drawable.bg_battery_completed
    override fun getEventName(): String = "battery_finishend_view"
    override fun getDescription(): String = "battery_finishend_click"
    override fun getToolType(): MoreToolType = MoreToolType.BATTERY_INFO
    override fun getNativeAdId(): String = "native_battery_complete"
}
