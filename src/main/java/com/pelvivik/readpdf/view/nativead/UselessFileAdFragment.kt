/*
 * Native ad page that shows the native_space_scan placement.
 */
package com.pelvivik.readpdf.view.nativead

class UselessFileAdFragment : NativeAdFragment() {
    override fun getAdPlacement() = "native_space_scan"
}
