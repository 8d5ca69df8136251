package com.pelvivik.readpdf

import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils

/**
 * Values are read from ConfigHelper on every access; nothing is cached here.
 */
object AppConfig {
    /**
     * Flag read from the "pref_default" config; true when it is not set.
     */
    @JvmStatic
    val isDefaultPrefEnabled: Boolean
        get() = ConfigHelper.getConfig("pref_default")
            .optBoolean(XorUtils.decodeXor("readpdf", "CQEQPxMXCRQDCA=="), true)
}
