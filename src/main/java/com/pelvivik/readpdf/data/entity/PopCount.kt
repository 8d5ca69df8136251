/*
 * Holds counters and a timer value parsed from a JSON object whose keys are stored XOR-encoded and
 * decoded at runtime with XorUtils.
 */
package com.pelvivik.readpdf.data.entity

import com.sv.event.utils.XorUtils
import org.json.JSONObject

data class PopCount(
    var timingCount: Int = 0,
    var fileCount: Int = 0,
    var timerTime: Long = 0,
    var installCount: Int = 0,
    var batteryCount: Int = 0
) {

    companion object {
        fun fromJson(json: String): PopCount {
            // These values (5, 1, 3600, 1, 1) are returned only when the string is not valid JSON,
            // because JSONObject then throws before apply runs; a key missing from valid JSON sets
            // its field to 0 through optInt or optLong.
            val popCount = PopCount(5,1,3600,1,1)
            try {
                val obj = JSONObject(json)
                popCount.apply {
                    timingCount = obj.optInt(XorUtils.decodeXor("readpdf", "FAkNCQ4HPwMPFQ4U"))
                    fileCount = obj.optInt(XorUtils.decodeXor("readpdf", "BgkMBT8DDxUOFA=="))
                    timerTime = obj.optLong(XorUtils.decodeXor("readpdf", "FAkNBRI/FAkNBQ=="))
                    installCount = obj.optInt(XorUtils.decodeXor("readpdf", "CQ4TPwMPFQ4U"))
                    batteryCount = obj.optInt(XorUtils.decodeXor("readpdf", "AgEUFAUSPwMPFQ4U"))
                }
            } catch (e: Throwable) {
                // Every Throwable is caught and logged, so fromJson never throws and always
                // returns a PopCount.
                e.printStackTrace()
            }
            return popCount
        }
    }
}
