/*
 * Native ad page that shows the native_battery_scan placement.
 */
package com.pelvivik.readpdf.view.nativead

class BatteryNativeAdFragment : NativeAdFragment() {
    override fun getAdPlacement() = "native_battery_scan"
}
