/*
 * Live battery page shown first in BatteryStatusFragment's pager. It registers a battery receiver
 * tied to lifecycleOwner's lifecycle and feeds each batteryState update to UiEventHandler. Without
 * a context, or if registration yields null, nothing is observed.
 */
package com.pelvivik.readpdf.view.tool.battery

import app.listeners.UiEventHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentBatteryPowerBinding
import com.pelvivik.readpdf.receiver.BatteryReceiver
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment

class BatteryPowerFragment : BaseToolFragment<FragmentBatteryPowerBinding>(R.layout.fragment_battery_power) {
    override fun initView() {
        super.initView()
        val safeContext = context ?: return
        BatteryReceiver.registerBatteryReceiver(safeContext, lifecycleOwner.lifecycle)?.batteryState?.observe(
            lifecycleOwner,
            UiEventHandler(this, 7)
        )
    }
}
