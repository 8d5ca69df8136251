/*
 * Picks a pop-count JSON string from the default config under one of four keys, chosen by the
 * stored k_status flag and whether the install day has elapsed, then parses it into a PopCount.
 */
package com.pelvivik.readpdf.utils

import com.pelvivik.readpdf.data.entity.PopCount
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils
import com.sv.utils.SpUtils
import org.json.JSONObject

object PopUtils {
  fun getPopCount(): PopCount {
    val pText: String
    val sp = ConfigHelper.getConfig("pref_default")
    val it: JSONObject = sp
    val dayFoot = TimeUtils.isInstallDayElapsed()
    pText = if (SpUtils.getBoolean("k_status", false)) {
      if (dayFoot) {
        it.optString(XorUtils.decodeXor("readpdf", "Aw4/ED8OBg=="))
      } else {
        it.optString(XorUtils.decodeXor("readpdf", "Aw4/ED8G"))
      }
    } else {
      if (dayFoot) {
        it.optString(XorUtils.decodeXor("readpdf", "Dwc/ED8OBg=="))
      } else {
        it.optString(XorUtils.decodeXor("readpdf", "Dwc/ED8G"))
      }
    }
    return PopCount.fromJson(pText)
  }
}
