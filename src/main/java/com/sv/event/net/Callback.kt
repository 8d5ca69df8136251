package com.sv.event.net

/**
 * Result of an event upload: the server's "code" (0 is success), or the failure reason.
 */
interface Callback {
    fun onResponseCode(code: Int)

    fun onFailed(failReason: String)
}
