/*
 * Passes each SDK event straight to logEvent, with the same bundle and false. No filtering is
 * applied, so adRevenue events are forwarded like any other event.
 */
package com.pelvivik.readpdf.utils

import android.os.Bundle
import com.pelvivik.readpdf.ext.logEvent
import com.sv.core.SdkHelper

class AdsdkInitCallback : SdkHelper.SdkCallBack {
    override fun onEvent(param: Bundle, event: String) {
        val adSource = param.getString("ad_source")
        if (event == "adRevenue") {
            val adValue = param.getDouble("revenue")
            val adId = param.getString("adid")
            val placementName = param.getString("scene_alias")

        }
        event.logEvent(false, param)
    }
}
