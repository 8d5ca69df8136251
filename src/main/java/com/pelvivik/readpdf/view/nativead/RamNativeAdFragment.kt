/*
 * Native ad page that shows the native_ram_scan placement.
 */
package com.pelvivik.readpdf.view.nativead

class RamNativeAdFragment : NativeAdFragment() {
    override fun getAdPlacement() = "native_ram_scan"
}
