/*
 * Reports an upload result: code 0 is logged as success, while a nonzero code or a failure calls
 * requeueEvents with an empty list, so only the stored file is rewritten.
 */
package com.sv.event.core

import com.sv.event.net.Callback
import com.sv.event.utils.LogUtils

class UploadResultCallback : Callback {

    override fun onResponseCode(code: Int) {
        if (code != 0) {
            AppEventStore.instance.requeueEvents( "error json code $code", listOf())
        } else {
            LogUtils.log("events upload success")
        }
    }

    override fun onFailed(failReason: String) {
        AppEventStore.instance.requeueEvents( failReason, listOf())

    }
}
