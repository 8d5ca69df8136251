/*
 * Holds one analytics event: a random id, a creation time in milliseconds, an integer category, a
 * name, a debug flag and a JSON-string payload built from Android Bundles. setData replaces the
 * payload, addData merges into it, and errorCount reads a number back from it.
 */
package com.sv.event.model

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.UUID

class AppEvent : Serializable {
    var eid = UUID.randomUUID().toString()

    var ts: Long = System.currentTimeMillis()

    var cat: Int = 0

    var event: String? = null

    /**
     * JvmName makes the Java accessors getDbg/setDbg instead of isDebug/setDebug.
     */
    @get:JvmName("getDbg")
    @set:JvmName("setDbg")
    var isDebug : Boolean = true

    var data: String = ""
        private set

    /**
     * A key whose put throws is skipped silently, so the JSON keeps the other entries.
     */
    private fun convertBundleToJson(bundle: Bundle): String {
        val json = JSONObject()
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            try {
                json.put(key, JSONObject.wrap(bundle[key]))
            } catch (e: JSONException) {
            }
        }
        return json.toString()
    }

    /**
     * Keeps existing keys and overwrites equal ones. If data isn't valid JSON, the exception is
     * printed and data stays unchanged. Unlike setData, values go in without JSONObject.wrap.
     */
    fun addData(bundle: Bundle) {
        try {
            val dataObject = if (this.data.isEmpty()) JSONObject() else JSONObject(this.data)
            val keys = bundle.keySet()
            for (k in keys) {
                dataObject.put(k, bundle[k])
            }
            this.data = dataObject.toString()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun setData(bundle: Bundle) {
        this.data = convertBundleToJson(bundle)
    }

    val errorCount: Int
        get() {
            return try {
                // An empty or malformed payload throws here and yields 0.
                val _data = JSONObject(this.data).optInt("error_count", 0)
                _data
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

    private fun bundle2Map(bundle: Bundle): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        for (key in bundle.keySet()) {
            // A null value becomes a bare Any(), which the check below treats as an object, so it
            // is dropped.
            val element = bundle[key] ?: Any()
            if (isObjectOrObjectArray(element)) {
                continue
            }
            result[key] = element
        }
        return result
    }

    private fun isObjectOrObjectArray(element: Any): Boolean {
        // False for a Boolean, Number or String, or for a non-empty array whose first element is
        // one of those. An empty array returns true.
        return element !is Boolean && element !is Number && element !is String && !(element is Array<*> && (element.isNotEmpty() && (element[0] is Boolean || element[0] is Number || element[0] is String)))
    }

    override fun toString(): String {
        return "AppEvent(eid='$eid', ts=$ts, cat=$cat, event=$event, isDebug=$isDebug, data='$data')"
    }


}
