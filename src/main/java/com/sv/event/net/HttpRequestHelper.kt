package com.sv.event.net

import com.sv.base_params.model.BaseRequestParams
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * HTTP for the SDKs: JSON POSTs, run on executor.
 */
object HttpRequestHelper {
    val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * POSTs body as JSON to url and parses the answer. Throws on any network, HTTP or JSON
     * error.
     */
    @JvmStatic
    fun postJson(url: String, body: String): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            if (status !in 200..299) throw java.io.IOException("http status $status")
            val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            return JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Uploads one batch to the event base URL with the request header. The callback hears the
     * answer's "code", or onFailed when the request could not be made.
     */
    fun uploadEvents(events: List<AppEvent>, callback: Callback) {
        try {
            val data = JSONArray()
            for (event in events) {
                data.put(
                    JSONObject()
                        .put("eid", event.eid)
                        .put("ts", event.ts)
                        .put("cat", event.cat)
                        .put("event", event.event)
                        .put("dbg", event.isDebug)
                        .put("data", if (event.data.isEmpty()) JSONObject() else JSONObject(event.data))
                )
            }
            val body = JSONObject()
                .put("header", JSONObject(BaseRequestParams.buildParams() as Map<*, *>))
                .put("data", data)
            val response = postJson(EventHelper.initParams?.baseUrl ?: "", body.toString())
            callback.onResponseCode(response.optInt("code", -1))
        } catch (e: Exception) {
            LogUtils.log("events upload failed: $e")
            callback.onFailed(e.toString())
        }
    }
}
