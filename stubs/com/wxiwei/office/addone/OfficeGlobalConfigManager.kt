// Stands in for the office viewer's OfficeGlobalConfigManager (com.wxiwei.office.addone).
package com.wxiwei.office.addone

import java.util.concurrent.atomic.AtomicBoolean

/** Settings shared by all viewers. */
class OfficeGlobalConfigManager private constructor() {
    /** Whether the screen is in landscape. */
    val isLandscape = AtomicBoolean(false)

    companion object {
        private val instance = OfficeGlobalConfigManager()
        @JvmStatic fun getInstance() = instance
    }
}
